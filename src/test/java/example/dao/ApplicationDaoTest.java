/*
 * Runs round-trip tests of ApplicationDao against the container set up in dicon/alldao.dicon,
 * which setUp must include before _dao is usable. One test inserts, reads back, updates, reads
 * back and deletes a record, checking equality at each step. Another checks that a stale update
 * timestamp blocks both update and delete and leaves the row unchanged.
 */
package example.dao;

import example.entity.Application;

import java.sql.Timestamp;

import org.seasar.extension.unit.S2TestCase;

public class ApplicationDaoTest extends S2TestCase {

    /**
     * Never assigned here; S2TestCase fills it from the included container.
     */
    private ApplicationDao _dao;


    public static void main(String[] args) {
    }

    public ApplicationDaoTest(String arg0) {
        super(arg0);
    }

    protected void setUp() throws Exception {
        super.setUp();
        include("dicon/alldao.dicon");
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public void testGetTx() {
    }

    public void testGetListTx() {
        Application[] result = _dao.getList();
        for (int i = 0; i < result.length; i++) {
            System.out.println(result[i]);
        }
    }

    /**
     * Sets every field except id and timestamp, since insert supplies those.
     */
    private Application create() {
        Application app = new Application();
        app.setFamilyName("姓");
        app.setFirstName("名");
        app.setFamilyKana("姓かな");
        app.setFirstKana("名かな");
        app.setNickName("ニックネーム");
        app.setEmail("mail@example.com");
        app.setPostalCode("100-0001");
        app.setPrefecture("県");
        app.setCity("市区郡");
        app.setSex("男性");
        app.setEntryDay(true);
        app.setEntryNight(true);
        app.setEntryMidnight(true);
        app.setInquiry("問い合わせ内容");
        app.setRegisterDate(Timestamp.valueOf("2005-10-11 10:11:12"));
        return app;
    }
    /**
     * Changes every field that create sets, so the update assertion fails if any column is not
     * written.
     */
    private void modifyForUpdate(Application app) {
        app.setFamilyName("姓2");
        app.setFirstName("名2");
        app.setFamilyKana("姓かな2");
        app.setFirstKana("名かな2");
        app.setNickName("ニックネーム2");
        app.setEmail("mail2@example.com");
        app.setPostalCode("100-0002");
        app.setPrefecture("県2");
        app.setCity("市区郡2");
        app.setSex("男性2");
        app.setEntryDay(false);
        app.setEntryNight(false);
        app.setEntryMidnight(false);
        app.setInquiry("問い合わせ内容2");
        app.setRegisterDate(Timestamp.valueOf("2005-10-11 10:11:14"));
    }

    /**
     * The Tx suffix makes S2TestCase run the method in a transaction that is rolled back, so the
     * rows inserted here do not persist.
     */
    public void testInsertTx() {
        Application app = create();
        _dao.insert(app);

        Application inserted = _dao.get(app.getId());
        // The stored timestamp is copied before comparing because equals includes it and insert
        // sets it.
        app.setTimestamp(inserted.getTimestamp());       
        assertEquals("insert", app, inserted);
        
        modifyForUpdate(inserted);
        _dao.update(inserted);
        
        Application updated = _dao.get(inserted.getId());
        inserted.setTimestamp(updated.getTimestamp());       
        assertEquals("update", inserted, updated);
        
        _dao.delete(updated);
        
        Application deleted = _dao.get(updated.getId());
        assertNull("delete", deleted);
    }

    public void testStaleTimestampTx() {
        Application app = create();
        _dao.insert(app);
        // A timestamp unlike the stored one must make both update and delete throw
        // IllegalStateException rather than change the row.
        app.setTimestamp(Timestamp.valueOf("2005-10-11 10:11:13"));
        try {
            _dao.update(app);
            fail("update");
        } catch (IllegalStateException expected) {
        }
        try {
            _dao.delete(app);
            fail("delete");
        } catch (IllegalStateException expected) {
        }
        // Confirms that the failed calls wrote nothing: the family name is still the one create
        // set.
        assertEquals("kept", "姓", _dao.get(app.getId()).getFamilyName());
    }


}
