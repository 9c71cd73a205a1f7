/*
 * Builds a general-purpose dialog from a layout id and an array of clickable view ids. BaseDialog
 * inflates the layout on the first show(), then init wires those ids to this dialog, and every tap
 * goes through onClick to the one listener together with the dialog itself, so the listener can
 * tell buttons apart by view id and dismiss the dialog.
 */
package callnumber.gtdev5.com.analogTelephone.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Dialog around any layout: each view named in clickIds reports its taps to the
 * OnCenterItemClickListener, and setText fills a text view of the layout.
 */
public class CenterDialog extends BaseDialog implements View.OnClickListener {

    private final int layoutId;
    private final int[] clickIds;
    private OnCenterItemClickListener listener;

    public CenterDialog(@NonNull Context context, int layoutId, int[] clickIds) {
        super(context);
        this.layoutId = layoutId;
        this.clickIds = clickIds;
    }

    @Override
    protected int getContentViewId() {
        return layoutId;
    }

    @Override
    protected void init() {
        // A null clickIds gives a dialog with no tappable views; ids not found in the layout are
        // skipped instead of failing.
        if (clickIds == null) {
            return;
        }
        for (int id : clickIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    protected float setWidthScale() {
        // The dialog is 80% of the screen width, e.g. 864 px on a screen 1080 px wide.
        return 0.8f;
    }

    @Override
    protected AnimatorSet setEnterAnim() {
        // No animations here, so BaseDialog.dismiss closes the dialog at once.
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are dropped.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    /** Sets the text of the layout's text view viewId (after show()). */
    public void setText(int viewId, String text) {
        View view = findViewById(viewId);
        // An id that is not found, or is not a TextView, is ignored.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}
