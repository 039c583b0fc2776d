/*
 * Declares data access for Application rows: get by ID, the full list by descending ID, and
 * insert, update and delete returning an int.
 */
package example.dao;

import example.entity.Application;

public interface ApplicationDao {

    // S2Dao reads these constants as annotations.
    Class BEAN = Application.class;

    String get_ARGS = "ID";

    String getList_QUERY = "ORDER BY ID DESC";

    Application get(int id);

    Application[] getList();

    int insert(Application bean);

    int update(Application bean);

    int delete(Application bean);
}
