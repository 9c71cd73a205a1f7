/*
 * Pairs a display name with an int image value for one background entry; both fields are plain get
 * and set pairs with no checks.
 */
package callnumber.gtdev5.com.analogTelephone.bean;

public class BackGroundBean {

    private String backName;

    private int backImg;

    public String getBackName() {
        return backName;
    }

    public void setBackName(String backName) {
        this.backName = backName;
    }

    public int getBackImg() {
        return backImg;
    }

    public void setBackImg(int backImg) {
        this.backImg = backImg;
    }
}
