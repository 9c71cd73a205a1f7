/*
 * Lists voice files by name in item_voice_list rows. Each row's button and body are tagged with
 * the file path, taps on both and long presses on the body go to the BaseQuickAdapter listeners.
 * setPlay picks the row that shows the pause icon and rebinds all rows. removeData deletes one
 * entry and notifies only that row.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.bean.VoiceFileBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoiceListAdapter extends BaseQuickAdapter<VoiceFileBean, BaseViewHolder> {

    private boolean isplay;
    private int position;


    public VoiceListAdapter(Context context, @Nullable List<VoiceFileBean> data) {
        super(R.layout.item_voice_list, data);
        datas = data;
    }


    private List<VoiceFileBean> datas;


    @Override
    protected void convert(BaseViewHolder helper, VoiceFileBean item) {
        helper.addOnClickListener(R.id.img_btn);
        helper.addOnClickListener(R.id.item_parent);
        helper.addOnLongClickListener(R.id.item_parent);
        helper.setText(R.id.txt_fileName, item.getFileName());
        helper.setTag(R.id.img_btn, item.getFilePath());
        helper.setTag(R.id.item_parent, item.getFilePath());


        // After setPlay(2, true), row 2 shows zanting and every other row shows kaishi; after
        // setPlay(2, false), all rows show kaishi. Every bind sets the icon, so a recycled holder
        // never keeps the pause icon.
        if (position == helper.getLayoutPosition() && isplay) {
            helper.setImageResource(R.id.img_btn, R.mipmap.zanting);
        } else {
            helper.setImageResource(R.id.img_btn, R.mipmap.kaishi);
        }
    }


    public void setPlay(int position, boolean iplay) {
        this.position = position;
        this.isplay = iplay;
        notifyDataSetChanged();
    }


    /**
     * Removes the entry from the list kept at construction, then notifies only that position.
     */
    public void removeData(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }
}
