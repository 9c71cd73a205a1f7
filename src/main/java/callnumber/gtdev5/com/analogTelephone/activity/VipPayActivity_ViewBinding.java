/*
 * Butter Knife binder for VipPayActivity. The constructor looks up each annotated view by id and
 * stores it in the matching activity field, and unbind clears those fields again. One binder
 * serves one activity and can be unbound only once.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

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

public class VipPayActivity_ViewBinding implements Unbinder {
  private VipPayActivity target;

  @UiThread
  public VipPayActivity_ViewBinding(VipPayActivity target) {
    // With no root given, the lookup starts from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayActivity_ViewBinding(VipPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it. If the id is missing it throws,
    // and the message names the field from the quoted string.
    target.bt_bottom = Utils.findRequiredViewAsType(source, R.id.bt_bottom, "field 'bt_bottom'", Button.class);
    target.head_relative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'head_relative'", RelativeLayout.class);
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.txtVipTime = Utils.findRequiredViewAsType(source, R.id.txt_vip_time, "field 'txtVipTime'", TextView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.recyVip = Utils.findRequiredViewAsType(source, R.id.recy_vip, "field 'recyVip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPayActivity target = this.target;
    // target doubles as the bound flag. It is nulled before the fields are cleared, so a second
    // unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_bottom = null;
    target.head_relative = null;
    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.txtVipTime = null;
    target.imgTitle = null;
    target.recyVip = null;
  }
}
