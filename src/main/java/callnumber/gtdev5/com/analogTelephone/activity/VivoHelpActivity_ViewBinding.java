/*
 * Butter Knife binder for VivoHelpActivity. The constructor fills the six view fields from the
 * layout by id, and unbind sets them back to null so the activity no longer holds the views.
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

public class VivoHelpActivity_ViewBinding implements Unbinder {
  private VivoHelpActivity target;

  @UiThread
  public VivoHelpActivity_ViewBinding(VivoHelpActivity target) {
    // Uses the decor view as the search root, which covers the entire window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VivoHelpActivity_ViewBinding(VivoHelpActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes findRequiredViewAsType throw, with the quoted
    // field name in the message.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VivoHelpActivity target = this.target;
    // Because target is cleared first, any second call throws here.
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
