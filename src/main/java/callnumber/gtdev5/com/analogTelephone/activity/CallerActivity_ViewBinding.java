/*
 * Binds the views of a CallerActivity layout into that activity's package-visible fields and later
 * clears them. The constructor looks each id up under a source view, so it has to run after the
 * activity's content is in place. unbind nulls the same fields and drops the target reference, and
 * it works once per binding.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import callnumber.gtdev5.com.analogTelephone.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallerActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private CallerActivity target;

    /**
     * Uses the window's decor view as the lookup root, so any id inside the activity's content can
     * be found.
     */
    @UiThread
    public CallerActivity_ViewBinding(CallerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Butter Knife lookup throws, naming the field, when the id is absent or the view is not
     * of the given class. A layout change that drops or retypes one of these views therefore fails
     * here at bind time, not later at first use.
     */
    @UiThread
    public CallerActivity_ViewBinding(CallerActivity target, View source) {
        this.target = target;

        target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
        target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
        target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
        target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
        target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
        target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
        target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", ImageView.class);
        target.numberBook = Utils.findRequiredViewAsType(source, R.id.numberBook, "field 'numberBook'", RelativeLayout.class);
        target.imgRandom = Utils.findRequiredViewAsType(source, R.id.img_random, "field 'imgRandom'", ImageView.class);
        target.randomBook = Utils.findRequiredViewAsType(source, R.id.randomBook, "field 'randomBook'", RelativeLayout.class);
        target.rvToplay = Utils.findRequiredViewAsType(source, R.id.rv_toplay, "field 'rvToplay'", RelativeLayout.class);
        target.txtBeizhu = Utils.findRequiredViewAsType(source, R.id.txt_beizhu, "field 'txtBeizhu'", TextView.class);
        target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", EditText.class);
        // img_circle has to be a CircleImageView in the layout; a plain ImageView with that id
        // fails the type check.
        target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'imgCircle'", CircleImageView.class);
        target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
        target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
        target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    }

    /**
     * The target is copied into a local before the field is cleared, so the nulling below still
     * has an object to work on.
     */
    @CallSuper
    @Override
    public void unbind() {
        CallerActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first one already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds its views, and any later use of
        // these fields fails with a NullPointerException.
        target.headBack = null;
        target.headTitles = null;
        target.headCenterTitle = null;
        target.headRightImg = null;
        target.headRightTitle = null;
        target.headRelative = null;
        target.imgBook = null;
        target.numberBook = null;
        target.imgRandom = null;
        target.randomBook = null;
        target.rvToplay = null;
        target.txtBeizhu = null;
        target.editBeizhu = null;
        target.imgCircle = null;
        target.txtArea = null;
        target.editArea = null;
        target.txtNumber = null;
        target.editNumber = null;
    }
}
