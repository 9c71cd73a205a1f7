/*
 * Connects AboutFragment's view fields to the views of its inflated layout. The constructor looks
 * up each of seven ids in source and assigns the view to the matching field. unbind sets all seven
 * back to null and drops the target. The constructor needs the layout already inflated into
 * source, and unbind may run only once. The fields are written directly, so Java requires them to
 * be visible from this package.
 */
package callnumber.gtdev5.com.analogTelephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

/**
 * Binds AboutFragment's view fields (layout fragment_about) by id.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; the first unbind sets it to null.
   */
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the message names the field.
    target.lvFeedback = Utils.findRequiredViewAsType(source, R.id.lv_feedback, "field 'lvFeedback'", LinearLayout.class);
    target.lvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.lv_checkUpdate, "field 'lvCheckUpdate'", LinearLayout.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtConract = Utils.findRequiredViewAsType(source, R.id.txt_conract, "field 'txtConract'", TextView.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected once the fragment's view is gone, even while
    // the fragment itself lives on.
    target.lvFeedback = null;
    target.lvCheckUpdate = null;
    target.versionCode = null;
    target.appName = null;
    target.imgIcon = null;
    target.txtConract = null;
    target.rvIcon = null;
  }
}
