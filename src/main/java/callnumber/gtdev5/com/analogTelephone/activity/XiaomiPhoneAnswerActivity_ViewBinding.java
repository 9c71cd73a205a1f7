/*
 * Connects the answer screen's layout views to the @BindView fields of XiaomiPhoneAnswerActivity
 * and later disconnects them. Construction finds all ten views under a root view and assigns them.
 * unbind() nulls the same fields and may be called only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class XiaomiPhoneAnswerActivity_ViewBinding implements Unbinder {
  private XiaomiPhoneAnswerActivity target;

  @UiThread
  public XiaomiPhoneAnswerActivity_ViewBinding(XiaomiPhoneAnswerActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaomiPhoneAnswerActivity_ViewBinding(XiaomiPhoneAnswerActivity target, View source) {
    this.target = target;

    target.imgGuanduan = Utils.findRequiredViewAsType(source, R.id.img_guanduan, "field 'imgGuanduan'", ImageView.class);
    // The head view is requested as a CircleImageView, so img_head must have that type in the
    // layout or the lookup throws.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txArea = Utils.findRequiredViewAsType(source, R.id.tx_area, "field 'txArea'", TextView.class);
    target.lvLay = Utils.findRequiredViewAsType(source, R.id.lv_lay, "field 'lvLay'", LinearLayout.class);
    target.txtCallTime = Utils.findRequiredViewAsType(source, R.id.txt_call_time, "field 'txtCallTime'", TextView.class);
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv_1, "field 'lv1'", LinearLayout.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv_2, "field 'lv2'", LinearLayout.class);
    target.lvBottom = Utils.findRequiredViewAsType(source, R.id.lv_bottom, "field 'lvBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaomiPhoneAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind() hits the check above.
    this.target = null;

    target.imgGuanduan = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtNumber = null;
    target.txArea = null;
    target.lvLay = null;
    // After this, a call-time message that arrives late finds txtCallTime null, which the
    // activity's handler checks for.
    target.txtCallTime = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lvBottom = null;
  }
}
