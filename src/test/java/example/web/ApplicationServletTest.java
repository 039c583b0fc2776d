/*
 * Drives the servlet with Spring mock requests that share one session within a test, so the form
 * carries over from call to call as in a browser, and checks the forwarded JSP, the form in the
 * session and the stored list. The data source from the dicon file is written without rollback, so
 * counts are taken relative to what the list held before.
 */
package example.web;

import example.entity.Application;
import example.form.ApplicationForm;

import junit.framework.TestCase;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;

public class ApplicationServletTest extends TestCase {

    private ApplicationServlet _servlet = new ApplicationServlet();

    /**
     * JUnit 3 makes a new instance for each test method, so each test starts with an empty session
     * and a newly initialized servlet.
     */
    private MockHttpSession _session = new MockHttpSession();

    private MockHttpServletRequest _request;

    protected void setUp() throws Exception {
        _servlet.init(new MockServletConfig());
    }

    private String run(String path, String... parameters) throws Exception {
        _request = new MockHttpServletRequest("POST", path);
        // The servlet routes by servlet path, which the mock does not derive from the request URI,
        // so it is set explicitly.
        _request.setServletPath(path);
        _request.setSession(_session);
        // Parameters come as name, value pairs: run("/confirm", "nickName", "一") adds nickName=一.
        for (int i = 0; i < parameters.length; i += 2) {
            _request.addParameter(parameters[i], parameters[i + 1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        _servlet.service(_request, response);
        return response.getForwardedUrl();
    }

    private ApplicationForm form() {
        return (ApplicationForm) _session.getAttribute("appForm");
    }

    private Application[] list() throws Exception {
        assertEquals("/WEB-INF/view/list.jsp", run("/list"));
        return (Application[]) _request.getAttribute("apps");
    }

    public void testEdit() throws Exception {
        run("/confirm", "familyName", "山田");
        assertEquals("/WEB-INF/view/input.jsp", run("/edit"));
        assertNull(form().getFamilyName());
        assertFalse(form().isConfirmed());
    }

    public void testConfirm() throws Exception {
        // The earlier entryNight must not survive: the second confirm, sent without it, expects
        // the flag false.
        run("/confirm", "entryNight", "on");
        assertEquals("/WEB-INF/view/confirm.jsp",
            run("/confirm", "familyName", "山田", "entryDay", "on", "entryMidnight", "on"));
        assertEquals("山田", form().getFamilyName());
        assertTrue(form().isEntryDay());
        assertFalse("read again", form().isEntryNight());
        assertTrue(form().isEntryMidnight());
        assertTrue(form().isConfirmed());
    }

    public void testModify() throws Exception {
        run("/confirm", "familyName", "山田");
        assertEquals("/WEB-INF/view/input.jsp", run("/modify"));
        assertFalse(form().isConfirmed());
        assertEquals("山田", form().getFamilyName());
    }

    public void testStore() throws Exception {
        int before = list().length;
        run("/confirm", "familyName", "山田");
        run("/modify");
        // Store while unconfirmed still shows store.jsp but adds no row; after confirm, two stores
        // add one row, so a list of 3 stays 3 and then becomes 4.
        assertEquals("/WEB-INF/view/store.jsp", run("/store"));
        assertEquals("unconfirmed", before, list().length);
        run("/confirm");
        run("/store");
        run("/store");
        Application[] apps = list();
        assertEquals("stored once", before + 1, apps.length);
        // apps[0] is the new row because the list is newest first, as testList checks.
        assertEquals("山田", apps[0].getFamilyName());
        assertNotNull(apps[0].getRegisterDate());
        assertNull("cleared", form().getFamilyName());
    }

    public void testList() throws Exception {
        run("/confirm", "nickName", "一");
        run("/store");
        run("/confirm", "nickName", "二");
        run("/store");
        Application[] apps = list();
        assertEquals("二", apps[0].getNickName());
        assertTrue("newest first", apps[0].getId() > apps[1].getId());
    }

    public void testShow() throws Exception {
        run("/confirm", "nickName", "見");
        run("/store");
        int id = list()[0].getId();
        assertEquals("/WEB-INF/view/show.jsp", run("/show", "id", String.valueOf(id)));
        assertEquals("見", ((Application) _request.getAttribute("app")).getNickName());
        // A missing, non-numeric, beyond-int or negative id each falls back to the list view.
        assertEquals("missing", "/WEB-INF/view/list.jsp", run("/show"));
        assertEquals("/WEB-INF/view/list.jsp", run("/show", "id", "abc"));
        assertEquals("/WEB-INF/view/list.jsp", run("/show", "id", "99999999999"));
        assertEquals("/WEB-INF/view/list.jsp", run("/show", "id", "-1"));
    }
}
