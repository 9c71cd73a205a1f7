/*
 * Looks up the thirteen views that MeiZuPhoneCallActivity declares with @BindView under a root
 * view and writes them into its fields, then nulls those fields in unbind. The one-argument
 * constructor uses the window decor view as the root. Lookups throw when an id is missing or has
 * the wrong type. A second unbind throws instead of clearing again.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.customview.MeizuView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeiZuPhoneCallActivity_ViewBinding implements Unbinder {
  private MeiZuPhoneCallActivity target;

  @UiThread
  public MeiZuPhoneCallActivity_ViewBinding(MeiZuPhoneCallActivity target) {
    // The window's content must already be in place, since every lookup searches below the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiZuPhoneCallActivity_ViewBinding(MeiZuPhoneCallActivity target, View source) {
    this.target = target;

    // Each call casts the found view to the given class and throws IllegalStateException, naming
    // the quoted field, when the view is missing or the cast fails.
    target.txtCallName = Utils.findRequiredViewAsType(source, R.id.txt_call_name, "field 'txtCallName'", TextView.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.txtCallNumber = Utils.findRequiredViewAsType(source, R.id.txt_call_number, "field 'txtCallNumber'", TextView.class);
    target.txtCallArea = Utils.findRequiredViewAsType(source, R.id.txt_call_area, "field 'txtCallArea'", TextView.class);
    target.linearNumber = Utils.findRequiredViewAsType(source, R.id.linear_number, "field 'linearNumber'", LinearLayout.class);
    // img_jieting must be a MeizuView in the layout, because the activity registers its swipe
    // listener on this field.
    target.imgJieting = Utils.findRequiredViewAsType(source, R.id.img_jieting, "field 'imgJieting'", MeizuView.class);
    target.view0 = Utils.findRequiredViewAsType(source, R.id.view0, "field 'view0'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", TextView.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", TextView.class);
    // The head image is bound as a CircleImageView here, so the layout has to use that class for
    // img_head.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiZuPhoneCallActivity target = this.target;
    // Rejects a repeat call once the target has been cleared, so fields are reset only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of the views, such as setText in the activity, would hit
    // null fields.
    target.txtCallName = null;
    target.linearName = null;
    target.txtCallNumber = null;
    target.txtCallArea = null;
    target.linearNumber = null;
    target.imgJieting = null;
    target.view0 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.imgHead = null;
  }
}
