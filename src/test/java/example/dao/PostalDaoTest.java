/*
 * Checks PostalDao.find against two rows inserted in a Tx method, whose connection the base class
 * rolls back afterwards, so the rows do not persist; _dao is filled by type from the dicon
 * components.
 */
package example.dao;

import java.sql.PreparedStatement;

import org.seasar.extension.unit.S2TestCase;

public class PostalDaoTest extends S2TestCase {

    private PostalDao _dao;

    public PostalDaoTest(String name) {
        super(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
        include("dicon/alldao.dicon");
    }

    public void testFindTx() throws Exception {
        PreparedStatement insert = getConnection().prepareStatement(
            "INSERT INTO postal (id, postalCode, city) VALUES (?, ?, ?)");
        // Ids run opposite to postal codes, so the pattern "140000%", matching both rows, must
        // return the city of id 901 to show that the first match is chosen by id, not by insert
        // order.
        String[][] rows = {{"902", "1400002", "品川区二"}, {"901", "1400001", "品川区一"}};
        for (int i = 0; i < rows.length; i++) {
            insert.setInt(1, Integer.parseInt(rows[i][0]));
            insert.setString(2, rows[i][1]);
            insert.setString(3, rows[i][2]);
            insert.executeUpdate();
        }
        assertEquals("exact", "品川区二", _dao.find("1400002").getCity());
        assertEquals("first match by id", "品川区一", _dao.find("140000%").getCity());
        assertNull("no match", _dao.find("1400003"));
    }
}
