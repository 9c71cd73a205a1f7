package callnumber.gtdev5.com.analogTelephone.bean;

/**
 * The backend's version check: whether a newer version exists, its name and download URL.
 */
public class GetNewBean {

    private boolean issucc;

    private boolean hasnew;

    private String vername;

    private String downurl;

    public boolean isHasnew() {
        return hasnew;
    }

    public String getVername() {
        return vername;
    }

    public String getDownurl() {
        return downurl;
    }
}
