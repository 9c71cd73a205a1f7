/*
 * An ImageView that follows the finger while dragged and snaps back to its first laid-out bounds
 * when released. On ACTION_DOWN, onTouchEvent records the touch point and the view position, and
 * on the very first touch it also stores the home bounds. On ACTION_MOVE it shifts the view with
 * layout(), and on ACTION_UP it lays the view out again at the stored home bounds. If the view is
 * dragged more than 70dp above where its first move began, the listener's onTopScrollListener
 * fires, at most once per instance. onMeasure gives wrap_content sides a fixed 100-pixel size.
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
 * 可移动view
 * 拖动时跟随手指移动，松手后回到初始位置
 */
@SuppressLint("AppCompatCustomView")
public class XiaoMiView extends ImageView{

    /**
     * Receives the upward-threshold callback; it is assigned only through
     * setOnVivoViewScrollListener.
     */
    XiaoMiViewScrolllitener xiaoMiViewScrolllitener;

    /**
     * Touch point in the view's own coordinates at ACTION_DOWN, used as the origin for each move
     * delta.
     */
    private int beginX;
    private int beginY;

    /**
     * View position at ACTION_DOWN, the centre of the ±70dp horizontal window that limits
     * dragging.
     */
    private float firstX;
    private float firstY;

    private int defaultWidth = 100;
    private int defaultHeight = 100;

    /**
     * Once true, the home bounds are never captured again, so every drag returns to the position
     * from the first touch.
     */
    private boolean isMeasure = false;

    private int oneceTop;       //view初始加载时顶边距
    private int oneceBottom;
    private int oneceLeft;
    private int oneceRight;

    /**
     * Cleared after the first upward callback and never set back, so the callback fires at most
     * once per instance.
     */
    private boolean isOnceTouch = true;
    /**
     * Y position at the first move ever seen; isFirstMove is never reset, so later drags measure
     * against this same value.
     */
    private float firstMovegetY;
    private boolean isFirstMove = true;

    public XiaoMiView(Context context) {
        super(context);
    }

    public XiaoMiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XiaoMiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                this.beginX = currentX;
                this.beginY = currentY;

                this.firstX = this.getX();
                this.firstY = this.getY();

                if (!isMeasure){
                    this.oneceTop = getTop();
                    this.oneceBottom = getBottom();
                    this.oneceLeft = getLeft();
                    this.oneceRight = getRight();
                }
                this.isMeasure = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isFirstMove){
                    this.firstMovegetY = this.getY();
                    this.isFirstMove = false;
                }
                // The event coordinates are relative to the view, and layout() moves the view
                // under the finger, so each delta is roughly the finger's travel since the
                // previous move.
                int moveX = currentX - this.beginX;
                int moveY = currentY - this.beginY;
                // 70dp in pixels, used both as the horizontal limit and as the upward trigger
                // distance; at density 2 this is 140px.
                int pY = DensityUtils.Dp2Px(getContext(),70);
                // The check runs before the move, so a single large step can carry the view past
                // the window; after that, all further moves are ignored. Example: with firstX=100
                // and pY=140, moves apply only while X is between -40 and 240.
                if (this.getX()< this.firstX +pY && this.getX()> this.firstX -pY){
                    layout(getLeft()+moveX,getTop()+moveY,getRight()+moveX,getBottom()+moveY);
                    // Example: with firstMovegetY=500 and pY=140, the callback fires once Y drops
                    // below 360.
                    if (this.getY() < this.firstMovegetY -pY){
                        if (isOnceTouch){
                            xiaoMiViewScrolllitener.onTopScrollListener();
                        }
                        this.isOnceTouch = false;
                    }
                }
                Log.e("TAG","move_x"+this.getX()+"   move_y:"+this.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Puts the view back at the bounds captured on the first ACTION_DOWN.
                layout(this.oneceLeft,this.oneceTop,this.oneceRight,this.oneceBottom);

                break;
        }
        // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this view after
        // ACTION_DOWN.
        return true;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST is treated as wrap_content; the 100 defaults are raw pixels, not dp.
        if(widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST){ //都是wrap_content
            setMeasuredDimension(defaultWidth,defaultHeight);
        }else if(widthSpecMode == MeasureSpec.AT_MOST){ //宽度wrap
            setMeasuredDimension(defaultWidth,heightSpecSize);
        }else if(heightSpecMode == MeasureSpec.AT_MOST){ //高度wrap
            setMeasuredDimension(widthSpecSize,defaultHeight);
        }else{ //match_parent  100dp等具体值

            setMeasuredDimension(widthSpecSize,heightSpecSize);
        }
    }


    public void setOnVivoViewScrollListener(XiaoMiViewScrolllitener xiaoMiViewScrollListener){
        this.xiaoMiViewScrolllitener = xiaoMiViewScrollListener;
    }

    public interface XiaoMiViewScrolllitener{
        void onTopScrollListener();//移动到上边线时监听
    }


}
