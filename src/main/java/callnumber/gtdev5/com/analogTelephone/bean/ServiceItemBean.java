/*
 * Exposes a feedback ticket's fields read-only; nothing in the class assigns them, so they keep
 * Java defaults (0 or null) unless filled from outside.
 */
package callnumber.gtdev5.com.analogTelephone.bean;

/**
 * A feedback ticket. status: 0 or 1 pending, 2 answered, 99 resolved.
 */
public class ServiceItemBean {

    private int id;

    private String addtime;

    private int status;

    private String type;

    private String title;

    private String describe;

    public int getId() {
        return id;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * The raw code is returned unchecked, so a value outside 0, 1, 2 and 99 passes through as is.
     */
    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }
}
