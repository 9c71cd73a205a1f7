/*
 * Fills AboutActivity's view fields when the binding is built, and empties them all on unbind. The
 * one-argument constructor passes the window's root view to the two-argument one, which finds each
 * view by id and checks its type. unbind drops the stored activity and then nulls the same fields
 * the constructor set. A binding is made after the activity's layout is set and is unbound at most
 * once.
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

/**
 * Binds AboutActivity's view fields (layout activity_about) by id.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind sets it to null, and that null is how a repeat
   * call is caught.
   */
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that holds these ids, not only the window's root view.
   */
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the message names the field.
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.edition = Utils.findRequiredViewAsType(source, R.id.edition, "field 'edition'", TextView.class);
    target.lvFeedback = Utils.findRequiredViewAsType(source, R.id.lv_feedback, "field 'lvFeedback'", RelativeLayout.class);
    target.lvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.lv_checkUpdate, "field 'lvCheckUpdate'", RelativeLayout.class);
    target.lv_zhidao = Utils.findRequiredViewAsType(source, R.id.lv_zhidao, "field 'lv_zhidao'", RelativeLayout.class);
    target.lv_quanxian = Utils.findRequiredViewAsType(source, R.id.lv_quanxian, "field 'lv_quanxian'", RelativeLayout.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RelativeLayout.class);
    target.txtConract = Utils.findRequiredViewAsType(source, R.id.txt_conract, "field 'txtConract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind always reaches the check above.
    this.target = null;

    // Each field set in the constructor is nulled here. A field added there must also be added
    // here, or the activity keeps that view after unbind.
    target.ivDis = null;
    target.appName = null;
    target.imgIcon = null;
    target.versionCode = null;
    target.edition = null;
    target.lvFeedback = null;
    target.lvCheckUpdate = null;
    target.lv_zhidao = null;
    target.lv_quanxian = null;
    target.rvIcon = null;
    target.txtConract = null;
  }
}
