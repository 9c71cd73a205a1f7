package callnumber.gtdev5.com.analogTelephone.bean;

import java.util.List;

/**
 * A page of a list answer from the backend.
 */
public class ListResultBean<T> {

    private boolean issucc;

    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
