/*
 * Holds the values of one application form as a serializable bean, which the servlet keeps in the
 * session under "appForm" so they last across the input, confirm and store requests. Every field
 * is a plain get/set pair with no checks: text fields stay null until set and the flags start
 * false. On confirm the servlet fills it with commons BeanUtils.populate, which matches request
 * parameter names to these property names, so a parameter "familyName" reaches setFamilyName and
 * one with no matching property is not stored.
 */
package example.form;

import java.io.Serializable;

/**
 * Entered values of one application, kept in the session from input through confirm to store.
 */
public class ApplicationForm implements Serializable {

    /**
     * Fixed so that a form written out with a serialized session can still be read back after the
     * class is rebuilt; changing it makes such stored forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String _nickName;

    private String _firstName;

    private String _familyName;

    private String _firstKana;

    private String _familyKana;

    private String _email;

    private String _postalCode;

    private String _prefecture;

    private String _city;

    private String _sex;

    /**
     * The three entry flags arrive as checkbox values; populate converts a parameter such as "on"
     * or "true" to true for these boolean setters.
     */
    private boolean _entryDay;

    private boolean _entryNight;

    private boolean _entryMidnight;

    private String _inquiry;

    private boolean _confirmed;

    public String getCity() {
        return _city;
    }
    public void setCity(String city) {
        _city = city;
    }
    public String getEmail() {
        return _email;
    }
    public void setEmail(String email) {
        _email = email;
    }
    public String getNickName() {
        return _nickName;
    }
    public void setNickName(String nickName) {
        _nickName = nickName;
    }
    public String getFamilyKana() {
        return _familyKana;
    }
    public void setFamilyKana(String familyKana) {
        _familyKana = familyKana;
    }
    public String getFamilyName() {
        return _familyName;
    }
    public void setFamilyName(String familyName) {
        _familyName = familyName;
    }
    public String getFirstKana() {
        return _firstKana;
    }
    public void setFirstKana(String firstKana) {
        _firstKana = firstKana;
    }
    public String getFirstName() {
        return _firstName;
    }
    public void setFirstName(String firstName) {
        _firstName = firstName;
    }
    public String getPrefecture() {
        return _prefecture;
    }
    public void setPrefecture(String prefecture) {
        _prefecture = prefecture;
    }
    public String getPostalCode() {
        return _postalCode;
    }
    public void setPostalCode(String postalCode) {
        _postalCode = postalCode;
    }
    public String getSex() {
        return _sex;
    }
    public void setSex(String sex) {
        _sex = sex;
    }
    public boolean isEntryDay() {
        return _entryDay;
    }
    public void setEntryDay(boolean entryDay) {
        _entryDay = entryDay;
    }
    public boolean isEntryNight() {
        return _entryNight;
    }
    public void setEntryNight(boolean entryNight) {
        _entryNight = entryNight;
    }
    public boolean isEntryMidnight() {
        return _entryMidnight;
    }
    public void setEntryMidnight(boolean entryMidnight) {
        _entryMidnight = entryMidnight;
    }
    public String getInquiry() {
        return _inquiry;
    }
    public void setInquiry(String inquiry) {
        _inquiry = inquiry;
    }
    public boolean isConfirmed() {
        return _confirmed;
    }
    public void setConfirmed(boolean confirmed) {
        _confirmed = confirmed;
    }
}
