/*
 * Builds a full-size ImageView for each ImageBean when the pager asks for a page, and removes it
 * when the page is dropped. instantiateItem returns the view itself as the page key, and
 * isViewFromObject matches keys by identity. The click handler reads the listener at tap time, so
 * setListener still works after pages exist.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callnumber.gtdev5.com.analogTelephone.bean.ImageBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per image, loaded from its URL; a tap on a page calls the listener.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<ImageBean> datas;
    private OnImageClickListener listener;

    public ImagePagerAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getSize return 0 instead of failing.
        this.datas = datas == null ? new ArrayList<ImageBean>() : datas;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /** Number of images. */
    public int getSize() {
        return datas.size();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own ImageView, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(datas.get(position).getUrl()).into(imageView);
        imageView.setOnClickListener(v -> {
            // A tap before any listener is set does nothing.
            if (listener != null) {
                listener.onImageClick();
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView that instantiateItem returned, so it can be removed as a View.
        container.removeView((View) object);
    }

    /** A tap on an image. */
    public interface OnImageClickListener {
        void onImageClick();
    }
}
