package callnumber.gtdev5.com.analogTelephone.bean;

import org.litepal.crud.DataSupport;

/**
 * An ad slot: its position code (the splash uses "242"), the image URL and the link it opens.
 */
public class Ads extends DataSupport {

    private long id;

    private String pos;

    private String img;

    private String link;

    public String getPos() {
        return pos;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
