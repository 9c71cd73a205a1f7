/*
 * Connects NewTimeActivity's view fields to the views in its layout and disconnects them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each field is assigned by id, and a view that is missing or of another
 * type fails with an exception naming that field. unbind drops the stored target first and then
 * nulls every field, so a second call throws.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

public class NewTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private NewTimeActivity target;

  @UiThread
  public NewTimeActivity_ViewBinding(NewTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTimeActivity_ViewBinding(NewTimeActivity target, View source) {
    this.target = target;

    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.time_3 = Utils.findRequiredViewAsType(source, R.id.time_3, "field 'time_3'", LinearLayout.class);
    target.time_10 = Utils.findRequiredViewAsType(source, R.id.time_10, "field 'time_10'", LinearLayout.class);
    target.time_30 = Utils.findRequiredViewAsType(source, R.id.time_30, "field 'time_30'", LinearLayout.class);
    target.time_60 = Utils.findRequiredViewAsType(source, R.id.time_60, "field 'time_60'", LinearLayout.class);
    target.time_2m = Utils.findRequiredViewAsType(source, R.id.time_2m, "field 'time_2m'", LinearLayout.class);
    target.time_5m = Utils.findRequiredViewAsType(source, R.id.time_5m, "field 'time_5m'", LinearLayout.class);
    target.time_10m = Utils.findRequiredViewAsType(source, R.id.time_10m, "field 'time_10m'", LinearLayout.class);
    target.time_20m = Utils.findRequiredViewAsType(source, R.id.time_20m, "field 'time_20m'", LinearLayout.class);
    target.time_30m = Utils.findRequiredViewAsType(source, R.id.time_30m, "field 'time_30m'", LinearLayout.class);
    target.time_1h = Utils.findRequiredViewAsType(source, R.id.time_1h, "field 'time_1h'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTimeActivity target = this.target;
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // repeated unbind therefore stops here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDis = null;
    target.time_3 = null;
    target.time_10 = null;
    target.time_30 = null;
    target.time_60 = null;
    target.time_2m = null;
    target.time_5m = null;
    target.time_10m = null;
    target.time_20m = null;
    target.time_30m = null;
    target.time_1h = null;
  }
}
