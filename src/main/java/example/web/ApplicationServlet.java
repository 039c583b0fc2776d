/*
 * Maps each of six paths to an action method and forwards to the JSP named by the view that method
 * returns. The list and show paths use a fresh ApplicationShowActionImpl that reads the request.
 * The other four share one ApplicationForm per session, stored under "appForm" and created on
 * first use, which a fresh ApplicationActionImpl works on.
 */
package example.web;

import example.action.impl.ApplicationActionImpl;
import example.action.impl.ApplicationShowActionImpl;
import example.dao.ApplicationDao;
import example.form.ApplicationForm;
import example.service.impl.ApplicationServiceImpl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.BeanUtils;
import org.seasar.framework.container.factory.S2ContainerFactory;

/**
 * Joins each path to its action and forwards to the view whose name the action returns, as the
 * framework did.
 */
@WebServlet({"/edit", "/confirm", "/modify", "/store", "/list", "/show"})
public class ApplicationServlet extends HttpServlet {

    // Shared by all requests and threads; its DAO is set only in init, so requests must not run
    // before init.
    private ApplicationServiceImpl _applicationService = new ApplicationServiceImpl();

    public void init() {
        // Each init builds a new container from the dicon file and takes the first component that
        // is an ApplicationDao.
        _applicationService.setApplicationDao((ApplicationDao) S2ContainerFactory.create("dicon/alldao.dicon")
            .getComponent(ApplicationDao.class));
    }

    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        // Set before any parameter is read, so UTF-8 values such as Japanese names decode
        // correctly.
        request.setCharacterEncoding("UTF-8");
        String path = request.getServletPath();
        String view;
        if (path.equals("/list") || path.equals("/show")) {
            ApplicationShowActionImpl action = new ApplicationShowActionImpl();
            action.setApplicationService(_applicationService);
            action.setRequest(request);
            view = path.equals("/list") ? action.list() : action.show();
        } else {
            HttpSession session = request.getSession();
            ApplicationForm form = (ApplicationForm) session.getAttribute("appForm");
            if (form == null) {
                form = new ApplicationForm();
                session.setAttribute("appForm", form);
            }
            ApplicationActionImpl action = new ApplicationActionImpl();
            action.setAppForm(form);
            action.setApplicationService(_applicationService);
            action.setRequest(request);
            if (path.equals("/edit")) {
                view = action.edit();
            } else if (path.equals("/confirm")) {
                try {
                    // Only properties named by a request parameter are set; a property with no
                    // parameter keeps its session value through this call.
                    BeanUtils.populate(form, request.getParameterMap());
                } catch (ReflectiveOperationException e) {
                    throw new ServletException(e);
                }
                view = action.confirm();
            } else if (path.equals("/modify")) {
                view = action.modify();
            } else {
                // Only /store reaches here, since the mapping admits just these six paths.
                view = action.store();
            }
        }
        // A view "input" forwards to /WEB-INF/view/input.jsp; lowercasing makes "Input" do the
        // same.
        request.getRequestDispatcher("/WEB-INF/view/" + view.toLowerCase() + ".jsp").forward(request, response);
    }
}
