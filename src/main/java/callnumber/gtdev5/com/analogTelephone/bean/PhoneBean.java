package callnumber.gtdev5.com.analogTelephone.bean;

/**
 * One phone number of a contact: the contact's display name and the number as stored.
 */
public class PhoneBean {

    private String name;

    private String telPhone;

    public PhoneBean(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
    }

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }
}
