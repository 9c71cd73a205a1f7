/*
 * Image view that follows the finger and reports a vertical swipe. A drag that carries it more
 * than twice the 70-dp value above or below its Y at ACTION_DOWN fires the top or bottom callback
 * of the listener set through setViVOViewScrolllitener. Releasing snaps it back to the bounds
 * taken at its first touch. The view moves on both axes during a drag, with no limit on its
 * travel. Gesture state lives in fields across onTouchEvent calls, so each drag relies on its
 * ACTION_DOWN arriving first.
 */
package callnumber.gtdev5.com.analogTelephone.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.gtdev5.geetolsdk.mylibrary.util.DensityUtils;

/**
 * 上下滑动接听
 */
@SuppressLint("AppCompatCustomView")
public class VivoView2 extends ImageView {

    //布局的最终位置
    private int oneceTop, oneceBottom, oneceLeft, oneceRight;
    private int defaultWidth = 100;
    private int defaultHeight = 100;
    /**
     * Touch point inside the view at ACTION_DOWN. The view is relaid by the finger's offset from
     * it, so this point stays under the finger.
     */
    private int beginX, beginY;

    public VivoView2.ViVOViewScrolllitener viVOViewScrolllitener;

    //判断是否测量过，如果第一次测量过了，后面的例如手机屏幕翻转不会影响最终位置
    private boolean isMeasure = false;
    /**
     * Cleared after the first top or bottom callback and set back nowhere in this class, so one
     * view instance fires at most one swipe callback.
     */
    private boolean isOnceTouch = true;

    private float firstX;
    private float firstY;


    public VivoView2(Context context) {
        super(context);
    }

    public VivoView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VivoView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 不断的重写ontouch事件，每次移动都修改布局参数，来使用布局跟随手指移动
     */
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                beginX = x;
                beginY = y;

                firstX = getX();
                firstY = getY();
                if (!isMeasure) {
                    oneceTop = getTop();
                    oneceBottom = getBottom();
                    oneceLeft = getLeft();
                    oneceRight = getRight();
                }
                isMeasure = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offset of the finger from the grab point. For example, grabbed at y=30 with the
                // finger now at y=10, the view moves 20 px up.
                int moveX = x - beginX;
                int moveY = y - beginY;
                int px = DensityUtils.Dp2Px(getContext(), 70);
                layout(getLeft() + moveX, getTop() + moveY, getRight() + moveX, getBottom() + moveY);
                // The threshold doubles the 70-dp value. If Dp2Px gives 210 and firstY is 800, the
                // top callback fires once Y drops below 380 and the bottom once it passes 1220;
                // whichever is crossed first wins.
                if (getY() < firstY - px * 2 && isOnceTouch) {
                    viVOViewScrolllitener.onTopScrollListener();
                    isOnceTouch = false;
                }
                if (getY() > firstY + px * 2 && isOnceTouch) {
                    viVOViewScrolllitener.onBottomScrollListener();
                    isOnceTouch = false;
                }
                Log.e("TAG", "move_x" + getX() + "   move_y:" + getY());
                break;
            case MotionEvent.ACTION_UP://返回初始位置
                // Restores the bounds saved on the very first ACTION_DOWN, not the position this
                // drag started from.
                layout(oneceLeft, oneceTop, oneceRight, oneceBottom);
                break;

        }
        // Returning true for every action consumes the event, so this view keeps receiving the
        // rest of the gesture.
        return true;
    }

    /**
     * 设置线满足view的参数设置
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Each AT_MOST side takes its 100-px default, and EXACTLY or UNSPECIFIED takes the spec
        // size as given. The ImageView's own measuring is not called, so the image's size plays no
        // part.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, defaultHeight);
        } else {
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        }
    }


    //设置滑动接听监听
    public void setViVOViewScrolllitener(VivoView2.ViVOViewScrolllitener viVOViewScrolllitener) {
        this.viVOViewScrolllitener = viVOViewScrolllitener;
    }

    //vivo监听
    public interface ViVOViewScrolllitener {
        void onTopScrollListener();

        void onBottomScrollListener();
    }

}
