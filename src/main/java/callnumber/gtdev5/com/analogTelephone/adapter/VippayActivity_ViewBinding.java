/*
 * Butter Knife view binding for VippayActivity. The constructor finds each required view by id
 * under a root view and assigns it to the matching activity field. unbind sets those fields and
 * its own target back to null. unbind may run only once, and a second call throws.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

public class VippayActivity_ViewBinding implements Unbinder {
  private VippayActivity target;

  @UiThread
  public VippayActivity_ViewBinding(VippayActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VippayActivity_ViewBinding(VippayActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted field name goes
    // into that error message.
    target.bt_bottom = Utils.findRequiredViewAsType(source, R.id.bt_bottom, "field 'bt_bottom'", Button.class);
    target.head_relative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'head_relative'", RelativeLayout.class);
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.recyVip = Utils.findRequiredViewAsType(source, R.id.recy_vip, "field 'recyVip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VippayActivity target = this.target;
    // Because target is cleared just below, a second unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_bottom = null;
    target.head_relative = null;
    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.imgTitle = null;
    target.recyVip = null;
  }
}
