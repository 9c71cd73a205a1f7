package callnumber.gtdev5.com.analogTelephone.bean;

/**
 * An image of a feedback message, by its URL on the backend.
 */
public class ImageBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
