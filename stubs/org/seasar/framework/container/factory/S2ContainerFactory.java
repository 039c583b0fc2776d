/*
 * Stand-in for Seasar2's S2ContainerFactory, written for this project from its callers. It reads
 * a dicon file's <component name= class=> with <property name="x">"literal"</property> and
 * <aspect>, fills each component's interface-typed setters from the other components, and makes an
 * interface component with an aspect into a proxy that the named aspect component serves.
 */
package org.seasar.framework.container.factory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.seasar.framework.container.S2Container;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class S2ContainerFactory {

    public static S2Container create(String path) {
        S2Container container = new S2Container();
        List<Object> components = new ArrayList<Object>();
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(S2ContainerFactory.class.getClassLoader().getResourceAsStream(path))
                .getDocumentElement();
            NodeList list = root.getElementsByTagName("component");
            for (int i = 0; i < list.getLength(); i++) {
                Element element = (Element) list.item(i);
                Class type = Class.forName(element.getAttribute("class"));
                NodeList aspects = element.getElementsByTagName("aspect");
                Object component;
                if (aspects.getLength() > 0) {
                    InvocationHandler handler = (InvocationHandler) container.getComponent(
                        aspects.item(0).getTextContent().trim());
                    component = Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, handler);
                } else {
                    component = type.getDeclaredConstructor().newInstance();
                    components.add(component);
                }
                NodeList properties = element.getElementsByTagName("property");
                for (int j = 0; j < properties.getLength(); j++) {
                    Element property = (Element) properties.item(j);
                    String name = property.getAttribute("name");
                    // The body is cut to its inner text and passed to a String setter, so only a
                    // quoted literal works; Seasar2 evaluates the body as an OGNL expression and
                    // can set other types.
                    String value = property.getTextContent().trim();
                    type.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), String.class)
                        .invoke(component, value.substring(1, value.length() - 1));
                }
                String name = element.getAttribute("name");
                container.register(name.length() > 0 ? name : type.getName(), component);
            }
            for (Object component : components) {
                for (Method method : component.getClass().getMethods()) {
                    Class[] types = method.getParameterTypes();
                    if (method.getName().startsWith("set") && types.length == 1 && types[0].isInterface()) {
                        Object dependency = container.getComponent(types[0]);
                        if (dependency != null && dependency != component) {
                            method.invoke(component, dependency);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot build the container of " + path, e);
        }
        return container;
    }
}
