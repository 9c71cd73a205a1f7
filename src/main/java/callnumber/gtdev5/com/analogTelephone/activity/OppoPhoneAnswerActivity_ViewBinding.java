/*
 * Connects OppoPhoneAnswerActivity's six view fields to views in its layout and clears them again
 * on unbind. Lookups use the activity window's decor view unless a root is passed in. A missing or
 * mistyped view fails with an exception that names the field.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

public class OppoPhoneAnswerActivity_ViewBinding implements Unbinder {
  private OppoPhoneAnswerActivity target;

  @UiThread
  public OppoPhoneAnswerActivity_ViewBinding(OppoPhoneAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OppoPhoneAnswerActivity_ViewBinding(OppoPhoneAnswerActivity target, View source) {
    this.target = target;

    target.txtCallName = Utils.findRequiredViewAsType(source, R.id.txt_call_name, "field 'txtCallName'", TextView.class);
    target.txtCallNumber = Utils.findRequiredViewAsType(source, R.id.txt_call_number, "field 'txtCallNumber'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.lvNumberinfo = Utils.findRequiredViewAsType(source, R.id.lv_numberinfo, "field 'lvNumberinfo'", LinearLayout.class);
    // The activity's timer Handler checks this field for null, so its ticks do nothing once unbind
    // has cleared it.
    target.txtCallTime = Utils.findRequiredViewAsType(source, R.id.txt_call_time, "field 'txtCallTime'", TextView.class);
    target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OppoPhoneAnswerActivity target = this.target;
    // The target is dropped before the fields, so a second unbind throws here instead of repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCallName = null;
    target.txtCallNumber = null;
    target.txtArea = null;
    target.lvNumberinfo = null;
    target.txtCallTime = null;
    target.imgEnd = null;
  }
}
