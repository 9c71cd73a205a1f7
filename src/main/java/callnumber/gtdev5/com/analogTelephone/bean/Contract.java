package callnumber.gtdev5.com.analogTelephone.bean;

import org.litepal.crud.DataSupport;

/**
 * The contact line: a label (txt) and the number or address (num).
 */
public class Contract extends DataSupport {

    private long id;

    private String txt;

    private String num;

    public String getTxt() {
        return txt;
    }

    public String getNum() {
        return num;
    }
}
