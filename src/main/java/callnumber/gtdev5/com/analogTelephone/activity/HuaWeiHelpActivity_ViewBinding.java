/*
 * Binds the six header views of a HuaWeiHelpActivity layout into its fields and clears them on
 * unbind. Lookups run under a source view, by default the window's decor view, so the content has
 * to be set first.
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

public class HuaWeiHelpActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which marks the binding as spent.
     */
    private HuaWeiHelpActivity target;

    @UiThread
    public HuaWeiHelpActivity_ViewBinding(HuaWeiHelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, naming the field, if its id is missing from the layout or has a
     * different view class. The help screen therefore cannot start with a header that lacks one of
     * these views.
     */
    @UiThread
    public HuaWeiHelpActivity_ViewBinding(HuaWeiHelpActivity target, View source) {
        this.target = target;

        target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
        target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
        target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
        target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
        target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
        target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    }

    /**
     * Works once: the target is read into a local and then cleared, and a second call finds null
     * and throws IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        HuaWeiHelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBack = null;
        target.headTitles = null;
        target.headCenterTitle = null;
        target.headRightImg = null;
        target.headRightTitle = null;
        target.headRelative = null;
    }
}
