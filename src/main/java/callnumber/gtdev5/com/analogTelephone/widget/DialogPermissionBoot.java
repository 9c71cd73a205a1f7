/*
 * A permission prompt dialog with cancel and settings buttons that report 0 or 1 to one registered
 * listener. The settings button dismisses the dialog first and then passes 1. The cancel button
 * passes 0 without dismissing, so the listener must close the dialog itself if it should go away.
 * With no listener set, neither button does anything.
 */
package callnumber.gtdev5.com.analogTelephone.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;

import callnumber.gtdev5.com.analogTelephone.R;

public class DialogPermissionBoot extends BaseDialog {


    public DialogPermissionBoot(@NonNull Context context) {
        super(context);
    }

    /**
     * 设置宽度比例
     *
     * @return 0～1
     */
    @Override
    protected float setWidthScale() {
        return 0.9f;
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


    private Button cancle, setting;

    /**
     * 在这里写一些初始化信息
     */
    @Override
    protected void init() {
        //find相关控件
        cancle = findViewById(R.id.dialog_cancle);
        setting = findViewById(R.id.dialog_setting);

        //给控件添加点击事件
        cancle.setOnClickListener(v -> {
            // There is no dismiss() here, unlike the settings button, so the dialog stays visible
            // after reporting 0.
            if (onClickListener != null) {
                onClickListener.onClick(0);
            }
        });
        setting.setOnClickListener(v -> {
            if (onClickListener != null) {
                dismiss();
                onClickListener.onClick(1);
            }
        });
    }


    /**
     * 返回布局id
     */
    @Override
    protected int getContentViewId() {
        return R.layout.dialog_permisson_boot;
    }


    /**
     * 写一个点击接口，在被调用时实现
     */
    public interface onClickListener {
        /**
         * Receives 0 from the cancel button and 1 from the settings button.
         */
        void onClick(int i);
    }

    private onClickListener onClickListener;

    public void setOnClickListener(onClickListener listener) {
        this.onClickListener = listener;
    }

}
