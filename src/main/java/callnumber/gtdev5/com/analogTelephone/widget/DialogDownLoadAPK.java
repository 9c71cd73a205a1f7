/*
 * A version-prompt dialog that shows the version string given to its constructor and offers two
 * image buttons. The string is kept in a field and only copied into the text view by init(). Each
 * button dismisses the dialog and then tells the single registered listener which button was
 * chosen. If no listener has been set, a click does nothing at all, and the dialog stays open.
 */
package callnumber.gtdev5.com.analogTelephone.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.R;

public class DialogDownLoadAPK extends BaseDialog {

    private ImageView cancle, dowload;
    private TextView txt_versionCode;
    /**
     * Read only in init(), so the text shows the value given at construction.
     */
    private String versionCode;
    public DialogDownLoadAPK(@NonNull Context context , String versionCode) {
        super(context);
        this.versionCode = versionCode;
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

    /**
     * 在这里写一些初始化信息
     */
    @Override
    protected void init() {
        cancle = findViewById(R.id.download_cancle);
        dowload = findViewById(R.id.download_setting);
        txt_versionCode = findViewById(R.id.txt_versionCode);
        txt_versionCode.setText(versionCode);
        // The dialog is dismissed before the callback runs, so the listener always sees it already
        // closed.
        cancle.setOnClickListener(v -> {
            if (onClickListener != null) {
                dismiss();
                onClickListener.onClick(false);
            }
        });
        dowload.setOnClickListener(v -> {
            if (onClickListener != null) {
                dismiss();
                onClickListener.onClick(true);
            }
        });
    }

    /**
     * 返回布局id
     */
    @Override
    protected int getContentViewId() {
        return R.layout.dialog_download;
    }

    /**
     * Read at click time, so it can be set before or after init() as long as it is set before a
     * tap.
     */
    private onClickListener onClickListener;

    public void setOnClickListener(onClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * isClicked is true for the download button and false for cancel.
     */
    public interface onClickListener {
        void onClick(boolean isClicked);
    }
}
