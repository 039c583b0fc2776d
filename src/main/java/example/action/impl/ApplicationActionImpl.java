/*
 * Moves one shared application form from input to confirmation and on to storage, using a form,
 * request and service that the setters must supply before any action method runs. Confirming reads
 * the checkbox parameters from the request and flags the form. Going back to input drops that
 * flag. Storing persists a copy of the form only while the flag is set, then resets the form.
 */
package example.action.impl;

import example.action.ApplicationConfirmAction;
import example.action.ApplicationEditAction;
import example.action.ApplicationModifyAction;
import example.action.ApplicationStoreAction;
import example.entity.Application;
import example.form.ApplicationForm;
import example.service.ApplicationService;
import example.util.BeanUtils;

import javax.servlet.http.HttpServletRequest;

public class ApplicationActionImpl implements ApplicationEditAction, ApplicationConfirmAction, ApplicationModifyAction, ApplicationStoreAction {

    private ApplicationForm _appForm;

    private HttpServletRequest _request;

    private ApplicationService _applicationService;


    public void setAppForm(ApplicationForm appForm) {
        _appForm = appForm;
    }

    public void setRequest(HttpServletRequest request) {
        _request = request;
    }

    public void setApplicationService(ApplicationService applicationService) {
        _applicationService = applicationService;
    }

    public String edit() {
        clear();
        return "INPUT";
    }

    private void clear() {
        ApplicationForm newForm = new ApplicationForm();
        // The live form is passed first and a fresh form second, the same order store uses when it
        // fills a new entity from the form.
        BeanUtils.copyProperties(_appForm, newForm);
    }

    public String confirm() {
        readEntry();
        _appForm.setConfirmed(true);
        return "CONFIRM";
    }

    public String modify() {
        // Without the flag, store saves nothing, so the user must confirm again after going back
        // to edit.
        _appForm.setConfirmed(false);
        return "INPUT";
    }

    // Unchecked checkboxes are not submitted, so presence of the parameter means "checked".
    private void readEntry() {
        _appForm.setEntryDay(_request.getParameter("entryDay") != null);
        _appForm.setEntryNight(_request.getParameter("entryNight") != null);
        _appForm.setEntryMidnight(_request.getParameter("entryMidnight") != null);
    }

    public String store() {
        // Holding the form's lock makes the confirmed check, the save and the reset one step, so a
        // concurrent store on the same form waits and then sees the form as clear left it.
        synchronized (_appForm) {
            if (_appForm.isConfirmed()) {
                Application application = new Application();
                BeanUtils.copyProperties(application, _appForm);
                _applicationService.store(application);
                clear();
            }
        }
        // STORE is returned whether or not anything was saved.
        return "STORE";
    }

}
