package callnumber.gtdev5.com.analogTelephone.bean;

import org.litepal.crud.DataSupport;

/**
 * The device's membership: isout is true when the device is not (or no longer) a member; time is
 * the membership's end as the backend writes it.
 */
public class Vip extends DataSupport {

    private long id;

    /** Not a member until the backend or the stored row says otherwise. */
    private boolean isout = true;

    private String time;

    public boolean isIsout() {
        return isout;
    }

    public String getTime() {
        return time;
    }
}
