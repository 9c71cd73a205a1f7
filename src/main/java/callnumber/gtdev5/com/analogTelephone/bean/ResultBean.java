package callnumber.gtdev5.com.analogTelephone.bean;

/**
 * The backend's plain answer: whether the call succeeded and a message to show.
 */
public class ResultBean {

    private boolean issucc;

    private String msg;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }
}
