/*
 * Holds one persisted application: the applicant's names and kana, email, postal address, sex,
 * three entry flags, an inquiry, a registration date and an update timestamp. The static string
 * constants carry the table, key-generation and column mapping for the DAO layer, and the getters
 * and setters are its property access. equals and hashCode cover every field, including id and
 * timestamp, so two records match only when the database-assigned values match too.
 */
package example.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Application implements Serializable {

    /**
     * Kept fixed so that serialized instances remain readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 6630025960529135974L;

    /**
     * Names the table this entity maps to.
     */
    public static final String TABLE = "applications";

    /**
     * Has _id taken from the SeqApplicationId sequence on insert. ApplicationDaoTest reads a row
     * back with getId right after insert, relying on this.
     */
    public static final String id_ID = "sequence, sequenceName=SeqApplicationId";

    /**
     * Stays 0 on a new object until an insert assigns it.
     */
    private int _id;
    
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
     * These three flags are filled from the form, whose matching flags
     * ApplicationActionImpl.readEntry sets from checkbox presence.
     */
    private boolean _entryDay;

    private boolean _entryNight;

    private boolean _entryMidnight;

    private String _inquiry;

    private Date _registerDate;
    
    /**
     * Maps _timestamp to the UpdateTimestamp column. ApplicationDaoTest expects update and delete
     * to throw IllegalStateException when this value differs from the stored one, so keep the
     * value read from the database when editing.
     */
    public static final String timestamp_COLUMN = "UpdateTimestamp";

    private Timestamp _timestamp;

    public int getId() {
        return _id;
    }

    public void setId(int id) {
        _id = id;
    }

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
    public void setEntryNight(boolean night) {
        _entryNight = night;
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
    public Date getRegisterDate() {
        return _registerDate;
    }
    public void setRegisterDate(Date registerDate) {
        _registerDate = registerDate;
    }

    public Timestamp getTimestamp() {
        return _timestamp;
    }
    public void setTimestamp(Timestamp updateTimestamp) {
        _timestamp = updateTimestamp;
    }
    
    /**
     * Lists every field under its field name, in declaration order.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("_id", _id)
            .append("_nickName", _nickName)
            .append("_firstName", _firstName)
            .append("_familyName", _familyName)
            .append("_firstKana", _firstKana)
            .append("_familyKana", _familyKana)
            .append("_email", _email)
            .append("_postalCode", _postalCode)
            .append("_prefecture", _prefecture)
            .append("_city", _city)
            .append("_sex", _sex)
            .append("_entryDay", _entryDay)
            .append("_entryNight", _entryNight)
            .append("_entryMidnight", _entryMidnight)
            .append("_inquiry", _inquiry)
            .append("_registerDate", _registerDate)
            .append("_timestamp", _timestamp)
            .toString();
    }

    public boolean equals(Object other) {
        // null and objects of other classes fail the instanceof test and are unequal, while
        // subclasses pass it.
        if (!(other instanceof Application)) {
            return false;
        }
        Application castOther = (Application) other;
        // Every field takes part, _timestamp included. A record read back after insert or update
        // therefore equals its source only once the database timestamp has been copied onto the
        // source, as the DAO test does.
        return new EqualsBuilder()
            .append(_id, castOther._id)
            .append(_nickName, castOther._nickName)
            .append(_firstName, castOther._firstName)
            .append(_familyName, castOther._familyName)
            .append(_firstKana, castOther._firstKana)
            .append(_familyKana, castOther._familyKana)
            .append(_email, castOther._email)
            .append(_postalCode, castOther._postalCode)
            .append(_prefecture, castOther._prefecture)
            .append(_city, castOther._city)
            .append(_sex, castOther._sex)
            .append(_entryDay, castOther._entryDay)
            .append(_entryNight, castOther._entryNight)
            .append(_entryMidnight, castOther._entryMidnight)
            .append(_inquiry, castOther._inquiry)
            .append(_registerDate, castOther._registerDate)
            .append(_timestamp, castOther._timestamp)
            .isEquals();
    }

    public int hashCode() {
        // Appends the same fields in the same order as equals, which keeps the hash codes of equal
        // objects equal. Changing one list without the other breaks that rule.
        return new HashCodeBuilder()
            .append(_id)
            .append(_nickName)
            .append(_firstName)
            .append(_familyName)
            .append(_firstKana)
            .append(_familyKana)
            .append(_email)
            .append(_postalCode)
            .append(_prefecture)
            .append(_city)
            .append(_sex)
            .append(_entryDay)
            .append(_entryNight)
            .append(_entryMidnight)
            .append(_inquiry)
            .append(_registerDate)
            .append(_timestamp)
            .toHashCode();
    }

}
