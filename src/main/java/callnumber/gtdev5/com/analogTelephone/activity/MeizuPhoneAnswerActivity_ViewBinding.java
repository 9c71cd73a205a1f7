/*
 * Looks up the eight views that MeizuPhoneAnswerActivity binds under a root view and writes them
 * into its fields, then nulls them in unbind. The one-argument constructor searches the window's
 * decor view. A missing or wrongly typed view throws during construction, and a second unbind
 * throws.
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

public class MeizuPhoneAnswerActivity_ViewBinding implements Unbinder {
  private MeizuPhoneAnswerActivity target;

  @UiThread
  public MeizuPhoneAnswerActivity_ViewBinding(MeizuPhoneAnswerActivity target) {
    // Needs the activity's content already set, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeizuPhoneAnswerActivity_ViewBinding(MeizuPhoneAnswerActivity target, View source) {
    this.target = target;

    // img_head is bound as a plain ImageView here, so any ImageView subclass in the layout
    // satisfies it.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtCallName = Utils.findRequiredViewAsType(source, R.id.txt_call_name, "field 'txtCallName'", TextView.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.txtCallNumber = Utils.findRequiredViewAsType(source, R.id.txt_call_number, "field 'txtCallNumber'", TextView.class);
    target.txtCallArea = Utils.findRequiredViewAsType(source, R.id.txt_call_area, "field 'txtCallArea'", TextView.class);
    target.linearNumber = Utils.findRequiredViewAsType(source, R.id.linear_number, "field 'linearNumber'", LinearLayout.class);
    // The timer text the activity's Handler updates each second; once unbind sets it to null, the
    // Handler's null check skips the update.
    target.txtCallTime = Utils.findRequiredViewAsType(source, R.id.txt_call_time, "field 'txtCallTime'", TextView.class);
    target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeizuPhoneAnswerActivity target = this.target;
    // Repeat calls stop here, so fields are nulled only on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.txtCallName = null;
    target.linearName = null;
    target.txtCallNumber = null;
    target.txtCallArea = null;
    target.linearNumber = null;
    target.txtCallTime = null;
    target.imgEnd = null;
  }
}
