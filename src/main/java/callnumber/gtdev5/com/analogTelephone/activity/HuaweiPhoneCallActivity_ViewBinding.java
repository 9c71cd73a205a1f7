/*
 * Binds eight views of HuaweiPhoneCallActivity from a view tree into the activity's fields, and
 * clears them again on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument one, which does each lookup by id. Unbind nulls the stored target before clearing
 * the fields, so a second unbind call throws.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HuaweiPhoneCallActivity_ViewBinding implements Unbinder {
  private HuaweiPhoneCallActivity target;

  @UiThread
  public HuaweiPhoneCallActivity_ViewBinding(HuaweiPhoneCallActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaweiPhoneCallActivity_ViewBinding(HuaweiPhoneCallActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has a different type, the lookup throws an exception naming
    // the field, so every one of these ids must exist in the layout.
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_Number, "field 'txtNumber'", TextView.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RelativeLayout.class);
    target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuaweiPhoneCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes the null check above fail on any later call.
    this.target = null;

    target.txtArea = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtNumber = null;
    target.rvIcon = null;
    target.imgEnd = null;
    target.imgCall = null;
    target.rvBottom = null;
  }
}
