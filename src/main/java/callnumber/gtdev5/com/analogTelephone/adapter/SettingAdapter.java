/*
 * Lists scheduled calls, each with its time, caller name, a countdown and a switch that turns the
 * call on or off. A shared switch listener learns which record changed from a Bundle tag holding
 * the record's id and position. setPosType then writes the new state into the bean and redraws
 * that row. deleImgShow and hideImage set the row and mode that decide whether a delete button
 * replaces the switch, and deleteItem drops a row from the list the base adapter shows.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.customview.TimeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<CallCustomBean, BaseViewHolder> {

    private List<CallCustomBean> datas;
    private CompoundButton.OnCheckedChangeListener listener; //定时开关的监听事件
    /**
     * Row that may show the delete button; at -1 no row matches, so fromType, null at first, is
     * not read until a caller sets both.
     */
    private int pos = -1;
    private String fromType;

    public SettingAdapter(int layoutResId, @Nullable List<CallCustomBean> data) {
        super(layoutResId, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CallCustomBean item) {

        helper.setText(R.id.txt_time, item.getCall_Time());
        helper.setText(R.id.txt_userName, item.getCall_user());

        helper.addOnClickListener(R.id.lv_item);
        helper.addOnClickListener(R.id.img_delete);
        helper.setTag(R.id.img_delete, item.getId());
        // The bundle gives the switch listener the record id and row index without a lookup.
        Bundle bundle = new Bundle();
        bundle.putLong("id", item.getId());
        bundle.putInt("position", helper.getAdapterPosition());
        helper.setTag(R.id.swicth_time, bundle);
        if (listener != null)
            helper.setOnCheckedChangeListener(R.id.swicth_time, listener);

        TimeTextView txt_countdown = helper.getView(R.id.txt_countdown);

        txt_countdown.setTimes(item.getCall_Timeshap());


        //显示删除按钮
        if (helper.getAdapterPosition() == pos && fromType.equals("ItemLong")) {
            helper.setVisible(R.id.img_delete, true);
            helper.setVisible(R.id.swicth_time, false);//隐藏开关
        }
        //点击之后删除按钮消失，其他行（含复用的行）也不显示
        if (helper.getAdapterPosition() != pos || !fromType.equals("ItemLong")) {
            helper.setVisible(R.id.img_delete, false);
            helper.setVisible(R.id.swicth_time, true);//开关出现
        }
        //定时关闭的状态来处理开关闭合及界面显示
        if (item.getIsCall() == 0) {
            helper.setChecked(R.id.swicth_time, true); //开关闭合
            helper.setTextColor(R.id.txt_time, mContext.getResources().getColor(R.color.openTimeTextColor));
            helper.setTextColor(R.id.txt_userName, mContext.getResources().getColor(R.color.openTimeTextColor));
            helper.setTextColor(R.id.txt_daojishi, mContext.getResources().getColor(R.color.openTimeTextColor));
            helper.setTextColor(R.id.txt_countdown, mContext.getResources().getColor(R.color.openTimeTextColor));
        } else {
            helper.setChecked(R.id.swicth_time, false); //开关断开
            helper.setTextColor(R.id.txt_time, mContext.getResources().getColor(R.color.item_setting_textColor));
            helper.setTextColor(R.id.txt_userName, mContext.getResources().getColor(R.color.item_setting_textColor));
            helper.setTextColor(R.id.txt_daojishi, mContext.getResources().getColor(R.color.item_setting_textColor));
            helper.setTextColor(R.id.txt_countdown, mContext.getResources().getColor(R.color.item_setting_textColor));
            helper.setText(R.id.txt_countdown, "来电已关闭");
        }

    }

    public void deleImgShow(int pos, String formType) {
        this.fromType = formType;
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void hideImage(int pos, String formType) {
        this.fromType = formType;
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void deleteItem(int pos) {
        datas.remove(pos);
        notifyItemRemoved(pos);
        // The rows below move up one; rebinding them renews the position in their bundles.
        notifyItemRangeChanged(pos, datas.size() - pos);
    }

    public void setSwitchChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setPosType(final int pos, boolean checkedType) {
        // Checked maps to isCall 0 and unchecked to 1, matching how convert reads it.
        datas.get(pos).setIsCall(checkedType ? 0 : 1);
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(pos);
            }
        };
        // The redraw is posted to this thread's looper, so it runs after the current switch
        // callback returns; new Handler() needs a thread with a looper.
        handler.post(r);
    }
}
