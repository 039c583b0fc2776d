/*
 * Serves as a plain serializable holder for a postal-code row (id, postal code, prefecture, city
 * and _villege), which PostalDao.find returns for a postal code.
 */
package example.entity;

import java.io.Serializable;

/**
 * No equals or hashCode is defined, so instances compare by identity.
 */
public class Postal implements Serializable {

    private static final long serialVersionUID = -2360565688884170275L;

    /**
     * Names the table this entity maps to for the DAO layer.
     */
    public static final String TABLE = "postal";

    private int _id;

    private String _postalCode;

    private String _prefecture;

    private String _city;

    private String _villege;

    public String getCity() {
        return _city;
    }
    public void setCity(String city) {
        _city = city;
    }
    public int getId() {
        return _id;
    }
    public void setId(int id) {
        _id = id;
    }
    public String getPostalCode() {
        return _postalCode;
    }
    public void setPostalCode(String postalCode) {
        _postalCode = postalCode;
    }
    public String getPrefecture() {
        return _prefecture;
    }
    public void setPrefecture(String prefecture) {
        _prefecture = prefecture;
    }
    public String getVillege() {
        return _villege;
    }
    public void setVillege(String villege) {
        _villege = villege;
    }
}
