/*
 * Renders a reply thread as a chat. The user's own messages (type 1, labelled "我", "me") use a
 * right-hand layout, and staff replies (type 2, labelled with the staff name) use a left-hand one.
 * Each message shows its text and, when it carries images, a three-column grid of them. Tapping an
 * image opens ImagesVIewActivity at that image, with the whole list serialised to JSON.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.activity.ImagesVIewActivity;
import callnumber.gtdev5.com.analogTelephone.bean.ReplyBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

public class ReplyBeanAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {
    public ReplyBeanAdapter(List<ReplyBean> data) {
        super(data);
        addItemType(2, R.layout.su_item_reply_left_layout);
        addItemType(1, R.layout.su_item_reply_right_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {

        switch (item.getItemType()){
            case 1:    // item来自我自己
                helper.setText(R.id.tv_name,"我");
                break;
            case 2:    // item来自其他用户
                helper.setText(R.id.tv_name,item.getStaff());

                break;
        }

        helper.setText(R.id.tv_context,item.getDescribe());

        if(item.getImg() != null&&item.getImg().size()>0) {
            // In this adapter library setGone's flag means visible, so true shows the grid and
            // false hides it.
            helper.setGone(R.id.rc_img,true);
            // A new layout manager and ImageSeeAdapter are built on every bind, since a recycled
            // row may carry another message's images.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            RecyclerView recyclerView = helper.getView(R.id.rc_img);
            recyclerView.setLayoutManager(manager);
            ImageSeeAdapter adapter = new ImageSeeAdapter(item.getImg());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ImagesVIewActivity.class);
                    intent.putExtra("pos",position);
                    Gson gson = new Gson();
                    // The extras "pos" and "datas" are what the opened activity receives: the
                    // tapped index and the image list as a JSON array.
                    intent.putExtra("datas",gson.toJson(adapter.getData()));
                    mContext.startActivity(intent);
                }
            });
        }else {
            helper.setGone(R.id.rc_img,false);
        }
    }
}
