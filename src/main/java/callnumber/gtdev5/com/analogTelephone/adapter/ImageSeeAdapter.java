/*
 * Fills each row of the su_item_image_see layout by having Glide load the bean's URL into the
 * row's iv_image view; BaseQuickAdapter holds the list.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.bean.ImageBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The images of one feedback message, each loaded from its URL.
 */
public class ImageSeeAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ImageSeeAdapter(@Nullable List<ImageBean> data) {
        // Gives the base class the row layout to inflate for each item.
        super(R.layout.su_item_image_see, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getUrl()).into(imageView);
    }
}
