/*
 * Looks up seven views of a RingAndShockActivity by resource id: the header's back image, titles,
 * right image, right title and layout, plus the ringtone RecyclerView. It stores each in the
 * activity's fields and sets them back to null on unbind. Each lookup requires the view to exist
 * and to have the stated type.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

public class RingAndShockActivity_ViewBinding implements Unbinder {
  private RingAndShockActivity target;

  @UiThread
  public RingAndShockActivity_ViewBinding(RingAndShockActivity target) {
    // Without a root view, lookups start from the window's decor view, which holds the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingAndShockActivity_ViewBinding(RingAndShockActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or is
    // not of the stated type.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.rectRingtong = Utils.findRequiredViewAsType(source, R.id.rect_ringtong, "field 'rectRingtong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingAndShockActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity once
    // unbind returns.
    this.target = null;

    target.headBack = null;
    target.headTitles = null;
    target.headCenterTitle = null;
    target.headRightImg = null;
    target.headRightTitle = null;
    target.headRelative = null;
    target.rectRingtong = null;
  }
}
