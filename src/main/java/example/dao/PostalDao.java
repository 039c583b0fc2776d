package example.dao;

import example.entity.Postal;

public interface PostalDao {

    // S2Dao reads these constants as annotations.
    Class BEAN = Postal.class;

    // 2-way SQL: /*postalCode*/ binds the argument, the literal after it is only a sample value.
    String find_QUERY = "postalCode LIKE /*postalCode*/'1400000' ORDER BY ID";

    /**
     * Matching uses LIKE, so the argument may carry SQL wildcards.
     */
    Postal find(String postalCode);
}
