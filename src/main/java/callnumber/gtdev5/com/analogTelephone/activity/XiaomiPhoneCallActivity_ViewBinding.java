/*
 * Attaches the eight views of the incoming-call layout to the fields of XiaomiPhoneCallActivity
 * and detaches them on unbind(). Lookups run under a root view, which is the activity's decor view
 * by default. unbind() nulls the same fields and is allowed only once.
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
import callnumber.gtdev5.com.analogTelephone.customview.XiaoMiView;

public class XiaomiPhoneCallActivity_ViewBinding implements Unbinder {
  private XiaomiPhoneCallActivity target;

  @UiThread
  public XiaomiPhoneCallActivity_ViewBinding(XiaomiPhoneCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaomiPhoneCallActivity_ViewBinding(XiaomiPhoneCallActivity target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txArea = Utils.findRequiredViewAsType(source, R.id.tx_area, "field 'txArea'", TextView.class);
    target.lvLay = Utils.findRequiredViewAsType(source, R.id.lv_lay, "field 'lvLay'", LinearLayout.class);
    // img_xiaomi must be a XiaoMiView in the layout, since the activity sets its scroll listener
    // on that type; a mismatch throws here.
    target.imgXiaomi = Utils.findRequiredViewAsType(source, R.id.img_xiaomi, "field 'imgXiaomi'", XiaoMiView.class);
    target.imgDuanxin = Utils.findRequiredViewAsType(source, R.id.img_duanxin, "field 'imgDuanxin'", ImageView.class);
    target.imgGuanduan = Utils.findRequiredViewAsType(source, R.id.img_guanduan, "field 'imgGuanduan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaomiPhoneCallActivity target = this.target;
    // A second unbind() throws here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views, and any later use of them in the
    // activity meets null.
    target.imgHead = null;
    target.txtName = null;
    target.txtNumber = null;
    target.txArea = null;
    target.lvLay = null;
    target.imgXiaomi = null;
    target.imgDuanxin = null;
    target.imgGuanduan = null;
  }
}
