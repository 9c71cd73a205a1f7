package callnumber.gtdev5.com.analogTelephone.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around one view. It is not focusable, so the touch gesture that opened it keeps
 * going to the window below (VoiceActivity's hold-to-record button gets its ACTION_UP).
 */
public class PopupWindowFactory {

    private PopupWindow mPop;

    public PopupWindowFactory(Context context, View view) {
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setFocusable(false);
        mPop.setOutsideTouchable(false);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPop.isShowing()) {
            return;
        }
        mPop.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
