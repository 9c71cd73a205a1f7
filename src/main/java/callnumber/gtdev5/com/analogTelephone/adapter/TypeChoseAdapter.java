/*
 * Shows type names as single-choice options, with a checked icon on the current one and an
 * unchecked icon on the rest.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import callnumber.gtdev5.com.analogTelephone.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeChoseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    public TypeChoseAdapter(@Nullable List<String> data) {
        super(R.layout.su_item_typelayout, data);
    }
    //默认选择第一个
    private int currentPosition=0;
    /**
     * Only the previous row and the new row are redrawn, so the old checked icon clears without
     * rebinding the whole list.
     */
    public void setCurrentPosition(int currentPosition) {
        int temp=this.currentPosition;
        this.currentPosition = currentPosition;
        notifyItemChanged(temp);
        notifyItemChanged(currentPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type,item);
        if(helper.getAdapterPosition()==currentPosition){
            helper.setImageResource(R.id.iv_icon,R.mipmap.su_xuanzhong);
        }else {
            helper.setImageResource(R.id.iv_icon,R.mipmap.su_weixuanzhong);
        }
    }

    public String getCurentType(){
        // Falls back to "其他" (other) when there is no data or the index is past its end.
        return (mData!=null&&mData.size()>currentPosition)?mData.get(currentPosition):"其他";
    }
}
