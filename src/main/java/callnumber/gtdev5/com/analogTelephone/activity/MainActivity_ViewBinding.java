/*
 * Looks up seventeen views of a MainActivity under a root view and stores each into the matching
 * activity field, then sets those same fields back to null in unbind. The two-argument constructor
 * does all the lookups, and the one-argument form passes the activity's window decor view as the
 * root. Each lookup fails with an exception if the id is absent or the view has another type.
 * unbind may run once per instance, because the second call finds the target already cleared and
 * throws.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.customview.LazyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it stays non-null until unbind runs, and unbind
   * uses that to tell a first call from a repeat.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException when the id is not found or the view cannot be cast
    // to the given class, and the quoted text names the field in that message.
    target.re_huiyuan = Utils.findRequiredViewAsType(source, R.id.re_huiyuan, "field 're_huiyuan'", RelativeLayout.class);
    target.shezhi = Utils.findRequiredViewAsType(source, R.id.shezhi, "field 'shezhi'", ImageView.class);
    target.ringtone = Utils.findRequiredViewAsType(source, R.id.ringtone, "field 'ringtone'", LinearLayout.class);
    target.re_zhendong = Utils.findRequiredViewAsType(source, R.id.re_zhendong, "field 're_zhendong'", RelativeLayout.class);
    target.re_bizhi = Utils.findRequiredViewAsType(source, R.id.re_bizhi, "field 're_bizhi'", RelativeLayout.class);
    target.re_yonghu = Utils.findRequiredViewAsType(source, R.id.re_yonghu, "field 're_yonghu'", RelativeLayout.class);
    target.re_time = Utils.findRequiredViewAsType(source, R.id.re_time, "field 're_time'", RelativeLayout.class);
    target.textstart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textstart'", TextView.class);
    target.text_clean = Utils.findRequiredViewAsType(source, R.id.text_clean, "field 'text_clean'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txt_setting, "field 'txtSetting'", TextView.class);
    target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvSetting'", RelativeLayout.class);
    target.txtVip = Utils.findRequiredViewAsType(source, R.id.txt_vip, "field 'txtVip'", TextView.class);
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RelativeLayout.class);
    target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txtAbout'", TextView.class);
    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RelativeLayout.class);
    // The pager is looked up as the custom LazyViewPager type, so the layout must declare that
    // class for this id, not a plain ViewPager.
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.myViewpager, "field 'myViewpager'", LazyViewPager.class);
    target.mainFb = Utils.findRequiredViewAsType(source, R.id.main_fb, "field 'mainFb'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind on the same binding ends here instead of clearing fields that may by then
    // belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields are reset, so the binding no longer holds the
    // activity even though the local copy is still used below.
    this.target = null;

    target.re_huiyuan = null;
    target.shezhi = null;
    target.ringtone = null;
    target.re_zhendong = null;
    target.re_bizhi = null;
    target.re_yonghu = null;
    target.re_time = null;
    target.textstart = null;
    target.text_clean = null;
    target.txtSetting = null;
    target.rvSetting = null;
    target.txtVip = null;
    target.rvVip = null;
    target.txtAbout = null;
    target.rvAbout = null;
    target.myViewpager = null;
    target.mainFb = null;
  }
}
