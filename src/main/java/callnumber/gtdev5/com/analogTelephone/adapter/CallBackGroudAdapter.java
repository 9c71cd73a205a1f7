/*
 * Shows a list of background images, each drawn from the resource id its bean supplies, and marks
 * one of them as chosen with an overlay. The chosen index lives in selectPos and changes only
 * through setSelectPos, which redraws every row.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.bean.BackGroundBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 更换背景
 */

public class CallBackGroudAdapter extends BaseQuickAdapter<BackGroundBean, BaseViewHolder> {
    /**
     * Index of the marked row; it starts at 0, so the first background shows as chosen before any
     * call to setSelectPos.
     */
    private int selectPos;

    public CallBackGroudAdapter(int layoutResId, @Nullable List<BackGroundBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackGroundBean item) {
        helper.setImageResource(R.id.img_bg, item.getBackImg());
        if (selectPos == helper.getAdapterPosition()) {
            helper.getView(R.id.img_select).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.img_select).setVisibility(View.GONE);
        }
    }

    public void setSelectPos(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }
}
