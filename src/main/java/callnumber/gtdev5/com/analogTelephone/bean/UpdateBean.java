package callnumber.gtdev5.com.analogTelephone.bean;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * The backend's configuration answer: ads, goods, switches, contact line and the device's
 * membership. The lists and nested beans are stored by SplashActiviy as their own rows.
 */
public class UpdateBean extends DataSupport {

    private long id;

    private List<Ads> ads;

    private List<Gds> gds;

    private List<Swt> swt;

    private Contract contract;

    private Vip vip;

    public List<Ads> getAds() {
        return ads;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public Contract getContract() {
        return contract;
    }

    public Vip getVip() {
        return vip;
    }
}
