/*
 * Lists ringtones by name, with a pause icon on the row that is playing and a play icon on the
 * rest. Taps on the row or its icon go to the item-child click listener, which can read the ring
 * path from the view tag. setPlay records which row plays and redraws all rows.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.support.annotation.Nullable;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.utils.RingtongBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RingAdapter extends BaseQuickAdapter<RingtongBean, BaseViewHolder> {
    private boolean isplay;
    private int position;

    public RingAdapter(int layoutResId, @Nullable List<RingtongBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RingtongBean item) {


        helper.addOnClickListener(R.id.rv_ringParent);
        helper.addOnClickListener(R.id.img_paly);

        helper.setText(R.id.txt_ringName, item.getRingName());
        helper.setTag(R.id.img_paly, item.getRingPath());
        helper.setTag(R.id.rv_ringParent, item.getRingPath());

        // Before any setPlay call isplay is false, so every row shows the play icon.
        if (position == helper.getLayoutPosition() && isplay) {
            helper.setImageResource(R.id.img_paly, R.mipmap.zanting);
        } else {
            helper.setImageResource(R.id.img_paly, R.mipmap.kaishi);
        }

    }

    public void setPlay(int position, boolean isplay) {
        this.position = position;
        this.isplay = isplay;
        notifyDataSetChanged();
    }

}
