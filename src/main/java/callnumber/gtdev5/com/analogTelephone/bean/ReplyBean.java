package callnumber.gtdev5.com.analogTelephone.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A message of a feedback ticket. type 1 is the user's own message, 2 the support staff's (staff
 * is then the answerer's name). img holds the message's images.
 */
public class ReplyBean implements MultiItemEntity {

    private int type;

    private String staff;

    private String describe;

    private String addtime;

    private List<ImageBean> img;

    @Override
    public int getItemType() {
        return type;
    }

    public String getStaff() {
        return staff;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ImageBean> getImg() {
        return img;
    }
}
