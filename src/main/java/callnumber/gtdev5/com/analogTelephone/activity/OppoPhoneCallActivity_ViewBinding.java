/*
 * Looks up five views of an OppoPhoneCallActivity by resource id, stores them in its fields, and
 * clears those fields again on unbind. Each view is required and cast to the type given. The
 * one-argument constructor searches the activity's window decor view. The two-argument one
 * searches any root view it is given.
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

public class OppoPhoneCallActivity_ViewBinding implements Unbinder {
  private OppoPhoneCallActivity target;

  @UiThread
  public OppoPhoneCallActivity_ViewBinding(OppoPhoneCallActivity target) {
    // The decor view is the window's top view, so every view set with setContentView can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OppoPhoneCallActivity_ViewBinding(OppoPhoneCallActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from source or
    // the view has another type.
    target.txtCallName = Utils.findRequiredViewAsType(source, R.id.txt_call_name, "field 'txtCallName'", TextView.class);
    target.txtCallNumber = Utils.findRequiredViewAsType(source, R.id.txt_call_number, "field 'txtCallNumber'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OppoPhoneCallActivity target = this.target;
    // Clearing target first makes unbind usable once: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCallName = null;
    target.txtCallNumber = null;
    target.txtArea = null;
    target.imgEnd = null;
    target.imgCall = null;
  }
}
