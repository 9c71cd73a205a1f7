/*
 * Sets the splash screen's image and button fields from its layout and nulls them on unbind,
 * dropping the binding's own reference to the activity first.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

/**
 * Binds the splash image and the button of SplashActiviy.
 */
public class SplashActiviy_ViewBinding implements Unbinder {
  private SplashActiviy target;

  @UiThread
  public SplashActiviy_ViewBinding(SplashActiviy target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActiviy_ViewBinding(SplashActiviy target, View source) {
    this.target = target;

    target.splashImg = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'splashImg'", ImageView.class);
    target.splashBtn = Utils.findRequiredViewAsType(source, R.id.splash_btn, "field 'splashBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActiviy target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashImg = null;
    target.splashBtn = null;
  }
}
