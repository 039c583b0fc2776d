/*
 * Stand-in for Seasar2's S2Container, written for this project from its callers: it holds the
 * components that S2ContainerFactory made from a dicon file.
 */
package org.seasar.framework.container;

import java.util.LinkedHashMap;
import java.util.Map;

public class S2Container {

    private Map<String, Object> _components = new LinkedHashMap<String, Object>();

    public void register(String name, Object component) {
        _components.put(name, component);
    }

    /**
     * Finds a component by its name, or by its class; null when there is none.
     */
    public Object getComponent(Object key) {
        if (key instanceof Class) {
            for (Object component : _components.values()) {
                if (((Class) key).isInstance(component)) {
                    return component;
                }
            }
            return null;
        }
        return _components.get(key);
    }
}
