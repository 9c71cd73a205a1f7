/*
 * Image view that follows the finger and reports a sideways swipe. Dragging it more than the 70-dp
 * value left or right of its position at ACTION_DOWN fires the left or right callback of the
 * listener set through setMeizuViewScrolllitener. Releasing snaps it back to the bounds it had at
 * its first touch. All gesture state lives in fields across onTouchEvent calls, so each drag
 * relies on its ACTION_DOWN arriving first. onMeasure gives the view a fixed default size on any
 * side constrained as AT_MOST.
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

@SuppressLint("AppCompatCustomView")
public class MeizuView extends ImageView {

    /**
     * Touch point inside the view at ACTION_DOWN. Because the view is relaid by the finger's
     * offset, later event coordinates are measured against this same grab point.
     */
    private int beginX, beginY;
    //布局的最终位置
    private int oneceTop, oneceBottom, oneceLeft, oneceRight;
    private int defaultWidth = 100;
    private int defaultHeight = 100;

    public MeizuViewScrolllitener meizuViewScrolllitener;

    private float firstMovegetY;

    //判断是否测量过，如果第一次测量过了，后面的例如手机屏幕翻转不会影响最终位置
    private boolean isMeasure = false;
    /**
     * Cleared after the first left or right callback and set back nowhere in this class, so one
     * view instance fires at most one swipe callback.
     */
    private boolean isOnceTouch = true;

    private float firstX;
    private float firstY;

    /**
     * Cleared on the first ACTION_MOVE ever seen, so firstMovegetY keeps the Y of that first drag
     * for the view's whole life.
     */
    private boolean isFirstMove =true;



    public MeizuView(Context context) {
        super(context);
    }

    public MeizuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeizuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                Log.e("TAG", getX() + "beginX" + getX() + "beginY");
                break;


            case MotionEvent.ACTION_MOVE:
                if (isFirstMove){
                    firstMovegetY = getY();
                    isFirstMove = false;
                }
                // Moving the view by the finger's offset from the grab point keeps the grab point
                // under the finger. For example, grabbed at x=40 with the finger now at x=55, the
                // view shifts 15 px right.
                int moveX = x - beginX;
                int moveY = y - beginY;
                int px = DensityUtils.Dp2Px(getContext(), 70);
                // Once the view's Y is 70 dp or more above or below firstMovegetY, the move is
                // swallowed without relayout. Y then no longer changes, so the view stays there
                // until release.
                if (getY() <= firstMovegetY - px || getY() >= firstMovegetY + px) {
                    return true;
                }
                layout(getLeft() + moveX, getTop() + moveY, getRight() + moveX, getBottom() + moveY);
                // Thresholds count from this drag's firstX. If Dp2Px gives 210 and firstX is 300,
                // the left callback fires once X drops below 90 and the right once it passes 510.
                if (getX() < firstX - px && isOnceTouch) {
                    meizuViewScrolllitener.onLeftScrollListener();
                    isOnceTouch = false;
                }
                if (getX() > firstX + px && isOnceTouch) {
                    meizuViewScrolllitener.onRightScrollListener();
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
    public void setMeizuViewScrolllitener(MeizuViewScrolllitener meizuViewScrolllitener) {
        this.meizuViewScrolllitener = meizuViewScrolllitener;
    }

    //魅族监听
    public interface MeizuViewScrolllitener {
        void onLeftScrollListener();

        void onRightScrollListener();
    }


}
