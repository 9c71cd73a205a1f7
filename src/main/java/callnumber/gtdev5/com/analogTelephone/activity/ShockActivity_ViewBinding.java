/*
 * Looks up the done image, two switches and the ringtone row of a ShockActivity by resource id,
 * and stores them in its fields. unbind nulls them again. Each view must exist and have the stated
 * type.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

public class ShockActivity_ViewBinding implements Unbinder {
  private ShockActivity target;

  @UiThread
  public ShockActivity_ViewBinding(ShockActivity target) {
    // The decor view is the search root, so views set as the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShockActivity_ViewBinding(ShockActivity target, View source) {
    this.target = target;

    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.swicthRing = Utils.findRequiredViewAsType(source, R.id.swicth_ring, "field 'swicthRing'", SwitchCompat.class);
    target.rv_lingsheng = Utils.findRequiredViewAsType(source, R.id.rv_lingsheng, "field 'rv_lingsheng'", RelativeLayout.class);
    target.swicth_ls = Utils.findRequiredViewAsType(source, R.id.swicth_ls, "field 'swicth_ls'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShockActivity target = this.target;
    // A cleared target shows unbind already ran; repeating it throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDis = null;
    target.swicthRing = null;
    target.rv_lingsheng = null;
    target.swicth_ls = null;
  }
}
