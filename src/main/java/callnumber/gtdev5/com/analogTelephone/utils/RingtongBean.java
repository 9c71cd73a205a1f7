package callnumber.gtdev5.com.analogTelephone.utils;

/**
 * A device ringtone: its title and its content URI as a string.
 */
public class RingtongBean {

    private String ringName;

    private String ringPath;

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public String getRingPath() {
        return ringPath;
    }

    public void setRingPath(String ringPath) {
        this.ringPath = ringPath;
    }
}
