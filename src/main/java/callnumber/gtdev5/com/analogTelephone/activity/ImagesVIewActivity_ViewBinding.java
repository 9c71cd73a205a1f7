/*
 * Fills the image viewer's three view fields from its inflated layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root it is given, so that root must hold all three ids.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.widget.MutipleTouchViewPager;

/**
 * Binds the pager, the exit button and the page label of ImagesVIewActivity.
 */
public class ImagesVIewActivity_ViewBinding implements Unbinder {
  private ImagesVIewActivity target;

  @UiThread
  public ImagesVIewActivity_ViewBinding(ImagesVIewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesVIewActivity_ViewBinding(ImagesVIewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the named
    // class; the quoted text names the field in that error.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", MutipleTouchViewPager.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    target.tvImagePage = Utils.findRequiredViewAsType(source, R.id.tv_image_page, "field 'tvImagePage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesVIewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImages = null;
    target.ivExit = null;
    target.tvImagePage = null;
  }
}
