package callnumber.gtdev5.com.analogTelephone.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView with Glide, showing placeholderRes while loading and on
 * error. A load for an activity already destroyed is skipped, since Glide refuses it.
 */
public class GlideLoadUtils {

    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    private GlideLoadUtils() {
    }

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int placeholderRes) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
