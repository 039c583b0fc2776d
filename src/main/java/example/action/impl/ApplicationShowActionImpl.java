/*
 * Reads applications through the service and places them on the request for rendering. The whole
 * list goes under apps. A single record goes under app when the id parameter names an existing
 * row. A missing, unparsable or unknown id falls back to the LIST outcome.
 */
package example.action.impl;

import example.action.ApplicationListAction;
import example.action.ApplicationShowAction;
import example.entity.Application;
import example.service.ApplicationService;
import example.util.StringUtil;

import javax.servlet.http.HttpServletRequest;

public class ApplicationShowActionImpl implements ApplicationShowAction, ApplicationListAction {

    private ApplicationService _applicationService;

    private HttpServletRequest _request;

    public void setApplicationService(ApplicationService applicationService) {
        _applicationService = applicationService;
    }

    public void setRequest(HttpServletRequest request) {
        _request = request;
    }

    public String list() {
        Application[] result = _applicationService.getList();
        _request.setAttribute("apps", result);
        return "LIST";
    }

    public String show() {
        String id = _request.getParameter("id");
        if (StringUtil.hasValue(id)) {
            try {
                // An id such as 12x, or one beyond int range, makes parseInt throw and leads to
                // LIST. A parsable id with no matching row returns null here and also leads to
                // LIST.
                Application application = _applicationService.get(Integer.parseInt(id));
                if (application == null) {
                    return "LIST";
                }
                _request.setAttribute("app", application);
                return "SHOW";
            } catch (NumberFormatException e) {
                return "LIST";
            }
        }
        return "LIST";
    }

}
