/*
 * Lets callers hear page events through the nested listener interface. setOnPageChangeListener
 * wraps the given listener in a platform ViewPager.OnPageChangeListener that forwards each of the
 * three callbacks unchanged, and keeps that wrapper so the next call can remove it. At most one
 * such listener is active at a time; listeners added directly with addOnPageChangeListener are
 * left alone.
 */
package callnumber.gtdev5.com.analogTelephone.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that reports its page events to a LazyViewPager.OnPageChangeListener.
 */
public class LazyViewPager extends ViewPager {

    /**
     * The wrapper currently registered, or null; keeping it is the only way to remove it later,
     * since the caller's listener is not itself a ViewPager listener.
     */
    private ViewPager.OnPageChangeListener forwarder;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the listener set here before (null removes it).
     */
    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        if (forwarder != null) {
            removeOnPageChangeListener(forwarder);
            forwarder = null;
        }
        if (listener == null) {
            return;
        }
        forwarder = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        addOnPageChangeListener(forwarder);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
