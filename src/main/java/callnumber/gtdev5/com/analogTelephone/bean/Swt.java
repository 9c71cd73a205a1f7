package callnumber.gtdev5.com.analogTelephone.bean;

import org.litepal.crud.DataSupport;

/**
 * A feature switch from the backend, stored as it comes: its code and its value.
 */
public class Swt extends DataSupport {

    private long id;

    private String code;

    private String val;
}
