package callnumber.gtdev5.com.analogTelephone.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: a plain dialog without title whose content is the subclass's layout,
 * as wide as the share of the screen width the subclass gives, with optional enter and exit
 * animations played on the content. init() runs once the content is set (on the first show()).
 */
public abstract class BaseDialog extends Dialog {

    private View mContentView;
    private boolean mExiting;

    public BaseDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }

    /** The content layout. */
    protected abstract int getContentViewId();

    /** Finds the content's views and sets their listeners. */
    protected abstract void init();

    /** Share (0 to 1) of the screen width the dialog takes. */
    protected abstract float setWidthScale();

    /** Played on the content when shown; null for none. */
    protected abstract AnimatorSet setEnterAnim();

    /** Played on the content before dismissing; null for none. */
    protected abstract AnimatorSet setExitAnim();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentView = LayoutInflater.from(getContext()).inflate(getContentViewId(), null);
        setContentView(mContentView);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (metrics.widthPixels * setWidthScale());
            window.setAttributes(params);
        }
        init();
    }

    @Override
    public void show() {
        super.show();
        AnimatorSet enter = setEnterAnim();
        if (enter != null && mContentView != null) {
            enter.setTarget(mContentView);
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        if (mExiting) {
            return;
        }
        AnimatorSet exit = isShowing() && mContentView != null ? setExitAnim() : null;
        if (exit == null) {
            super.dismiss();
            return;
        }
        mExiting = true;
        exit.setTarget(mContentView);
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mExiting = false;
                dismissNow();
            }
        });
        exit.start();
    }

    private void dismissNow() {
        super.dismiss();
    }
}
