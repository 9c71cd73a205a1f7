/*
 * Carries one string, changeSQL, fixed by the constructor and only readable afterward.
 */
package callnumber.gtdev5.com.analogTelephone.bean;

public class EventBusBean {

    private String changeSQL;

    public EventBusBean(String changeSQL) {
        this.changeSQL = changeSQL;
    }

    public String getChangeSQL() {
        return changeSQL;
    }
}
