/*
 * Looks up each view of UpdateCallActivity's layout by its R.id and stores it straight into the
 * activity's matching package-visible field, then sets those same fields back to null on unbind.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root it is given, so the layout must already be set before either runs. The target
 * reference also records the binding state: it is non-null from construction until the first
 * unbind, and a second unbind throws.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.customview.DatePickerView;

public class UpdateCallActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null so that a repeated unbind can be
   * detected.
   */
  private UpdateCallActivity target;

  @UiThread
  public UpdateCallActivity_ViewBinding(UpdateCallActivity target) {
    // Passes the decor view, the window's top-level view, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateCallActivity_ViewBinding(UpdateCallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view is not of the given class. A layout change that drops or retypes any of
    // these twenty-one views therefore fails at construction instead of leaving a null field.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // The three pickers are checked against the custom DatePickerView class, not a plain View.
    target.dateH = Utils.findRequiredViewAsType(source, R.id.date_h, "field 'dateH'", DatePickerView.class);
    target.dateM = Utils.findRequiredViewAsType(source, R.id.date_m, "field 'dateM'", DatePickerView.class);
    target.dateS = Utils.findRequiredViewAsType(source, R.id.date_s, "field 'dateS'", DatePickerView.class);
    target.lvWheelView = Utils.findRequiredViewAsType(source, R.id.lv_wheelView, "field 'lvWheelView'", LinearLayout.class);
    target.rvMoni = Utils.findRequiredViewAsType(source, R.id.rv_moni, "field 'rvMoni'", RelativeLayout.class);
    target.rvBizhi = Utils.findRequiredViewAsType(source, R.id.rv_bizhi, "field 'rvBizhi'", RelativeLayout.class);
    target.rvYuyin = Utils.findRequiredViewAsType(source, R.id.rv_yuyin, "field 'rvYuyin'", RelativeLayout.class);
    target.rvRing = Utils.findRequiredViewAsType(source, R.id.rv_ring, "field 'rvRing'", RelativeLayout.class);
    target.swicthRing = Utils.findRequiredViewAsType(source, R.id.swicth_ring, "field 'swicthRing'", SwitchCompat.class);
    target.rvZhendong = Utils.findRequiredViewAsType(source, R.id.rv_zhendong, "field 'rvZhendong'", RelativeLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RelativeLayout.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.txtBizhi = Utils.findRequiredViewAsType(source, R.id.txt_bizhi, "field 'txtBizhi'", TextView.class);
    target.txtYuyin = Utils.findRequiredViewAsType(source, R.id.txt_yuyin, "field 'txtYuyin'", TextView.class);
    target.txtRing = Utils.findRequiredViewAsType(source, R.id.txt_ring, "field 'txtRing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, so the activity holds no view references
    // after unbinding; any field added above must be cleared here too.
    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.headRelative = null;
    target.dateH = null;
    target.dateM = null;
    target.dateS = null;
    target.lvWheelView = null;
    target.rvMoni = null;
    target.rvBizhi = null;
    target.rvYuyin = null;
    target.rvRing = null;
    target.swicthRing = null;
    target.rvZhendong = null;
    target.rvUser = null;
    target.txtUser = null;
    target.txtBizhi = null;
    target.txtYuyin = null;
    target.txtRing = null;
  }
}
