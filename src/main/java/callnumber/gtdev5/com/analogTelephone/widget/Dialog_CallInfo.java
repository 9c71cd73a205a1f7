/*
 * A call-information dialog with a text area and two tappable texts. Each text forwards to one
 * method of a listener interface: one to onClick() and one to dimissClick(). Neither text
 * dismisses the dialog itself, so closing is left to the listener. setDialogInfo writes into a
 * view found in init(), so it has to be called after init() has run.
 */
package callnumber.gtdev5.com.analogTelephone.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.R;

public class Dialog_CallInfo extends BaseDialog {

    public Dialog_CallInfo(@NonNull Context context) {
        super(context);
    }
    /**
     * 设置宽度比例
     *
     * @return 0～1
     */

    @Override
    protected float setWidthScale() {
        return 0.8f;
    }

    /**
     * 设置进场动画，不需要动画传null即可
     */
    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    /**
     * 设置退场动画，不需要动画传null即可
     */
    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }


    private TextView txt_stay_app, txt_gohome, txt_info;
    private Context mContext;

    /**
     * 在这里写一些初始化信息
     */
    @Override
    protected void init() {
        txt_info = findViewById(R.id.txt_info);
        txt_gohome = findViewById(R.id.txt_gohome);
        txt_stay_app = findViewById(R.id.txt_stay_at_app);

        txt_gohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so a listener must be registered through
                // onTxtClickListener before either text is tapped.
                mOnClickListener.onClick();
            }
        });

        txt_stay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; the dialog stays open unless the listener closes it.
                mOnClickListener.dimissClick();
            }
        });

    }

    /**
     * txt_info is assigned in init(). Passing null keeps the text already shown.
     */
    public void setDialogInfo(String info){
        if(info != null){
            txt_info.setText(info);
        }
    }


    private onTxtClickListener mOnClickListener;

    /**
     * Registers the listener; despite its name this is a setter, not the interface.
     */
    public void onTxtClickListener(onTxtClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface onTxtClickListener {
        void onClick();
        void dimissClick();
    }

    /**
     * 返回布局id
     */
    @Override
    protected int getContentViewId() {
        return R.layout.dialog_callinfo;
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }


}
