/*
 * Passes each call on to the DAO given by setApplicationDao, which must be set before any other
 * call. Store first stamps the application with the current time as its register date, so callers
 * need not set it.
 */
package example.service.impl;

import example.dao.ApplicationDao;
import example.entity.Application;
import example.service.ApplicationService;

import java.sql.Timestamp;

public class ApplicationServiceImpl implements ApplicationService {

    private ApplicationDao _applicationDao;

    public void setApplicationDao(ApplicationDao applicationDao) {
        _applicationDao = applicationDao;
    }

    public void store(Application application) {
        application.setRegisterDate(new Timestamp(System.currentTimeMillis()));
        _applicationDao.insert(application);
    }

    public Application[] getList() {
        return _applicationDao.getList();
    }

    public Application get(int id) {
        return _applicationDao.get(id);
    }
}
