/*
 * ButterKnife binding for VipFragment. The constructor looks up six views by id in the source view
 * and assigns them to the fragment's fields; findRequiredViewAsType throws if a view is missing or
 * has the wrong type. unbind nulls those same fields and the target, and calling it a second time
 * throws.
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

public class VipFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private VipFragment target;

  @UiThread
  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.txtVipType = Utils.findRequiredViewAsType(source, R.id.txt_vip_type, "field 'txtVipType'", TextView.class);
    target.rvVipType = Utils.findRequiredViewAsType(source, R.id.rv_vip_type, "field 'rvVipType'", RelativeLayout.class);
    target.txtVipTime = Utils.findRequiredViewAsType(source, R.id.txt_vip_time, "field 'txtVipTime'", TextView.class);
    target.rvVipTime = Utils.findRequiredViewAsType(source, R.id.rv_vip_time, "field 'rvVipTime'", RelativeLayout.class);
    target.rvVipTequan = Utils.findRequiredViewAsType(source, R.id.rv_vip_tequan, "field 'rvVipTequan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // Guards against a second unbind call on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard already holds even while
    // the fields are being reset.
    this.target = null;

    target.imgVip = null;
    target.txtVipType = null;
    target.rvVipType = null;
    target.txtVipTime = null;
    target.rvVipTime = null;
    target.rvVipTequan = null;
  }
}
