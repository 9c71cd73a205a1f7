/*
 * Binds twelve views of ViVOPhoneCallActivity's layout by id into its fields and clears them on
 * unbind. These include the VivoView2 swipe area whose listener decides between answer and
 * hang-up. The target field tracks the binding: it is non-null from construction until the first
 * unbind, after which another unbind throws. The one-argument constructor uses the window's decor
 * view as the search root.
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
import callnumber.gtdev5.com.analogTelephone.customview.VivoView2;

public class ViVOPhoneCallActivity_ViewBinding implements Unbinder {
  private ViVOPhoneCallActivity target;

  @UiThread
  public ViVOPhoneCallActivity_ViewBinding(ViVOPhoneCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViVOPhoneCallActivity_ViewBinding(ViVOPhoneCallActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another class.
    // The VivoView2 entry needs that custom view in the layout, not a plain ImageView.
    target.imgVivo = Utils.findRequiredViewAsType(source, R.id.img_vivo, "field 'imgVivo'", VivoView2.class);
    target.imgGuaduan = Utils.findRequiredViewAsType(source, R.id.img_guaduan, "field 'imgGuaduan'", ImageView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_Number, "field 'txtNumber'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtSimCardInfo = Utils.findRequiredViewAsType(source, R.id.txt_simCardInfo, "field 'txtSimCardInfo'", TextView.class);
    // The six animated views are bound as TextView, so the layout must declare them as TextView or
    // a subclass.
    target.view0 = Utils.findRequiredViewAsType(source, R.id.view0, "field 'view0'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", TextView.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViVOPhoneCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field; a field bound above but not cleared here would keep
    // its view after unbind.
    target.imgVivo = null;
    target.imgGuaduan = null;
    target.imgCall = null;
    target.txtNumber = null;
    target.txtArea = null;
    target.txtSimCardInfo = null;
    target.view0 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
  }
}
