/*
 * Butter Knife binder for VoiceActivity. The constructor assigns its six view fields, including
 * the talk button, the rl anchor for the recording popup and the clip list, and unbind clears
 * them.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

public class VoiceActivity_ViewBinding implements Unbinder {
  private VoiceActivity target;

  @UiThread
  public VoiceActivity_ViewBinding(VoiceActivity target) {
    // Searching from the decor view covers the whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceActivity_ViewBinding(VoiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field given in the quoted string.
    target.btnMoni = Utils.findRequiredViewAsType(source, R.id.btn_moni, "field 'btnMoni'", Button.class);
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
    target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.recyVoiceList = Utils.findRequiredViewAsType(source, R.id.recy_voiceList, "field 'recyVoiceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceActivity target = this.target;
    // target is nulled before the fields, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMoni = null;
    target.headBack = null;
    target.headCenterTitle = null;
    target.rl = null;
    target.headRelative = null;
    target.recyVoiceList = null;
  }
}
