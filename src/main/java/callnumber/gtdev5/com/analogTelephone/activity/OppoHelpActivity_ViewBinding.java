/*
 * Connects OppoHelpActivity's six header view fields to views in its layout and clears them again
 * on unbind. Lookups use the activity window's decor view unless a root is passed in. A missing or
 * mistyped view fails with an exception that names the field.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

public class OppoHelpActivity_ViewBinding implements Unbinder {
  private OppoHelpActivity target;

  @UiThread
  public OppoHelpActivity_ViewBinding(OppoHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OppoHelpActivity_ViewBinding(OppoHelpActivity target, View source) {
    this.target = target;

    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    // This is the header's root container. OppoHelpActivity paints its background, so
    // activity_oppo_help must contain this id or binding fails.
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OppoHelpActivity target = this.target;
    // The target is nulled before its fields, so a second call hits this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.headRelative = null;
  }
}
