package callnumber.gtdev5.com.analogTelephone.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings: the selected one is drawn large in the middle, its neighbours above and
 * below ever smaller and fainter. Dragging up or down turns the wheel (it wraps around); on
 * release it settles on the item nearest the middle.
 */
public class DatePickerView extends View {

    /** Items shown at once: the selected one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;
    private static final int MAX_ALPHA = 255;
    private static final int MIN_ALPHA = 90;

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mItemHeight;
    private float mMaxTextSize;
    private float mMinTextSize;
    /** How far the wheel is dragged from the selected item's rest position, in pixels. */
    private float mMoveLen;
    private float mLastY;
    private ValueAnimator mSettle;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
    }

    public void setData(List<String> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        mCurrentSelected = mDataList.size() / 2;
        mMoveLen = 0;
        invalidate();
    }

    /** Selects the item equal to s; nothing changes when there is none. */
    public void setSelected(String s) {
        int index = mDataList.indexOf(s);
        if (index >= 0) {
            mCurrentSelected = index;
            mMoveLen = 0;
            invalidate();
        }
    }

    /** The selected item, or "" when there is no data. */
    public String getCurentString() {
        if (mDataList.isEmpty()) {
            return "";
        }
        return mDataList.get(mCurrentSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                getResources().getDisplayMetrics());
        int width = resolveSize((int) (rowHeight * 2), widthMeasureSpec);
        int height = resolveSize((int) (rowHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemHeight = h / (float) VISIBLE_ITEMS;
        mMaxTextSize = mItemHeight * 0.6f;
        mMinTextSize = mMaxTextSize * 0.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mDataList.size();
        if (count == 0 || mItemHeight <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int side = VISIBLE_ITEMS / 2 + 1;
        for (int i = -side; i <= side; i++) {
            if (count < VISIBLE_ITEMS + 2 && (i < -(count - 1) / 2 || i > count / 2)) {
                // Too few items to fill the wheel: draw each only once.
                continue;
            }
            int index = ((mCurrentSelected + i) % count + count) % count;
            float y = centerY + i * mItemHeight + mMoveLen;
            float distance = Math.abs(y - centerY) / centerY;
            float scale = Math.max(0f, 1f - distance * distance);
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setAlpha((int) (MIN_ALPHA + (MAX_ALPHA - MIN_ALPHA) * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty() || mItemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettle != null) {
                    mSettle.cancel();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                int count = mDataList.size();
                while (mMoveLen > mItemHeight / 2) {
                    // Dragged down: the item above comes to the middle.
                    mMoveLen -= mItemHeight;
                    mCurrentSelected = (mCurrentSelected - 1 + count) % count;
                }
                while (mMoveLen < -mItemHeight / 2) {
                    mMoveLen += mItemHeight;
                    mCurrentSelected = (mCurrentSelected + 1) % count;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    /** Brings the selected item back to the middle. */
    private void settle() {
        mSettle = ValueAnimator.ofFloat(mMoveLen, 0f);
        mSettle.setDuration(150);
        mSettle.addUpdateListener(animation -> {
            mMoveLen = (float) animation.getAnimatedValue();
            invalidate();
        });
        mSettle.start();
    }
}
