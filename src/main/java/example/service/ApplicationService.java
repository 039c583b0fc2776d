/*
 * Stores applications and reads them back, all or by id.
 */
package example.service;

import example.entity.Application;

public interface ApplicationService {

    void store(Application application);

    Application[] getList();

    Application get(int id);
}
