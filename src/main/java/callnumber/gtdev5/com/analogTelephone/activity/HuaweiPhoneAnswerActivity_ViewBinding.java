/*
 * Binds the eight views of a HuaweiPhoneAnswerActivity layout into its fields and clears them on
 * unbind. Lookups start from a source view, by default the decor view, and must run after the
 * content is set.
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

public class HuaweiPhoneAnswerActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind so that a repeated unbind can be detected.
     */
    private HuaweiPhoneAnswerActivity target;

    @UiThread
    public HuaweiPhoneAnswerActivity_ViewBinding(HuaweiPhoneAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, naming the field, if the id is missing or the view's class differs. The
     * activity's timer Handler checks txtCallTime for null because unbind may clear it while ticks
     * are still arriving.
     */
    @UiThread
    public HuaweiPhoneAnswerActivity_ViewBinding(HuaweiPhoneAnswerActivity target, View source) {
        this.target = target;

        target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
        target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
        target.toplv = Utils.findRequiredViewAsType(source, R.id.toplv, "field 'toplv'", RelativeLayout.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        // The id is txt_Number with a capital N; the layout has to use that exact spelling.
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_Number, "field 'txtNumber'", TextView.class);
        target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
        target.txtCallTime = Utils.findRequiredViewAsType(source, R.id.txt_call_time, "field 'txtCallTime'", TextView.class);
    }

    /**
     * Usable once: a second call finds the target already null and throws IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        HuaweiPhoneAnswerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCard = null;
        target.txtArea = null;
        target.toplv = null;
        target.imgHead = null;
        target.txtName = null;
        target.txtNumber = null;
        target.imgCall = null;
        target.txtCallTime = null;
    }
}
