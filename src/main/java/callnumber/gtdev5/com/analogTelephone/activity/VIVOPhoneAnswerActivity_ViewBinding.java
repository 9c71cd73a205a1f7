/*
 * Binds VIVOPhoneAnswerActivity's five views by id into its fields and clears them on unbind. The
 * target reference tracks whether the bindings are live, so a second unbind throws. The
 * one-argument form searches the activity's decor view.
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

public class VIVOPhoneAnswerActivity_ViewBinding implements Unbinder {
  private VIVOPhoneAnswerActivity target;

  @UiThread
  public VIVOPhoneAnswerActivity_ViewBinding(VIVOPhoneAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIVOPhoneAnswerActivity_ViewBinding(VIVOPhoneAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout without these five views fails when binding.
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_Number, "field 'txtNumber'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtSimCardInfo = Utils.findRequiredViewAsType(source, R.id.txt_simCardInfo, "field 'txtSimCardInfo'", TextView.class);
    target.txtCallTime = Utils.findRequiredViewAsType(source, R.id.txt_call_time, "field 'txtCallTime'", TextView.class);
    target.imgGuanduan = Utils.findRequiredViewAsType(source, R.id.img_guanduan, "field 'imgGuanduan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIVOPhoneAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so that the finished activity no longer holds its view tree.
    target.txtNumber = null;
    target.txtArea = null;
    target.txtSimCardInfo = null;
    target.txtCallTime = null;
    target.imgGuanduan = null;
  }
}
