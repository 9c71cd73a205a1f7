package callnumber.gtdev5.com.analogTelephone.bean;

import org.litepal.crud.DataSupport;

/**
 * A membership plan on sale. Prices are texts as the backend writes them. select marks the plan
 * highlighted on the purchase screens.
 */
public class Gds extends DataSupport {

    private long id;

    private int gid;

    private String name;

    private String price;

    private String original;

    private boolean select;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal() {
        return original;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
