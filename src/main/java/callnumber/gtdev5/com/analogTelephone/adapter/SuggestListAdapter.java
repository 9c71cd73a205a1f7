/*
 * Shows each feedback entry with its time, type, title, description and a status label derived
 * from its numeric status.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.support.annotation.Nullable;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.bean.ServiceItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SuggestListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {
    public SuggestListAdapter(@Nullable List<ServiceItemBean> data) {
        super(R.layout.su_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        //用于显示添加的时间
        helper.setText(R.id.tv_time, item.getAddtime());
        // Status 0 or 1 reads as awaiting reply, 2 as replied and 99 as solved; any other value
        // keeps this default awaiting-reply label.
        String temp = "待回复";
        switch (item.getStatus()) {
            case 0:
            case 1:
                temp = "待回复";
                break;
            case 2:
                temp = "已回复";
                break;
            case 99:
                temp = "已解决";
                break;
        }
        //用来显示当前的状态
        helper.setText(R.id.tv_state, temp);
        //用来显示当前的添加项目的类型
        helper.setText(R.id.tv_type, "类型：" + item.getType());
        //用来显示标题
        helper.setText(R.id.tv_title, item.getTitle());
        //用来显示当前的描述信息
        helper.setText(R.id.tv_content, item.getDescribe());
    }
}
