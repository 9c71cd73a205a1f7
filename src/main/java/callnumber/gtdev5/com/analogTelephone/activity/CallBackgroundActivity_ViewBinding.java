/*
 * Binds the seven view fields of CallBackgroundActivity by id and clears them on unbind. The views
 * are looked up in the window's decor view, or in a given root view. A missing or mistyped view
 * throws at construction, and unbind may run only once per binding.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

public class CallBackgroundActivity_ViewBinding implements Unbinder {
  /**
   * Null marks a binding that has already been cleared.
   */
  private CallBackgroundActivity target;

  @UiThread
  public CallBackgroundActivity_ViewBinding(CallBackgroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallBackgroundActivity_ViewBinding(CallBackgroundActivity target, View source) {
    this.target = target;

    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // The grid list must exist in the layout under this id; the activity sets its layout manager
    // and adapter through this field.
    target.recyBackGround = Utils.findRequiredViewAsType(source, R.id.recy_backGround, "field 'recyBackGround'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallBackgroundActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.headRelative = null;
    // Only the seven bound views are cleared; the activity's adapter and data list are left
    // untouched.
    target.recyBackGround = null;
  }
}
