/*
 * Text view that counts down to a target wall-clock time. setTimes turns the target into remaining
 * milliseconds and starts a main-looper Handler tick. Each tick shows the remainder, subtracts one
 * second and reposts itself after 1000 ms. stop() only clears a flag, so the next tick shows the
 * ended message and stops reposting. Detaching from the window drops any pending tick.
 */
package callnumber.gtdev5.com.analogTelephone.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

@SuppressLint("AppCompatCustomView")
public class TimeTextView extends TextView {
    /**
     * Remaining milliseconds. When it reaches 0 or below, the tick stops reposting and the last
     * text shown stays on screen.
     */
    long Time;
    SimpleDateFormat format=new SimpleDateFormat("HH:mm:ss");
    /**
     * Starts true and nothing here sets it back. After stop(), a later setTimes with a future
     * target still shows the ended message on its first tick.
     */
    private boolean run = true;



    public TimeTextView(Context context) {
        super(context);
    }


    public TimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(0);
    }

    @SuppressLint("NewApi")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (run) {
                        if (Time > 0) {
                            // GMT stops the local offset from shifting the value, so remaining
                            // millis print as a duration. The hours are counted whole, past 24,
                            // in front of the formatted minutes and seconds. For example,
                            // 3,725,000 ms shows 01:02:05 and 90,000,000 ms shows 25:00:00.
                            format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                            setText(String.format("%02d", Time / 3600000) + format.format(Time).substring(2));
                            Time -= 1000;
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }else {
                        setText("时间已结束");
                    }
            }
        }
    };


    @SuppressLint("NewApi")
    public void setTimes(long mT) {
        long now = System.currentTimeMillis();
        Time = mT - now;
        if (Time>0) {
            // Clearing pending ticks first keeps repeated calls from running two countdowns at
            // once.
            handler.removeMessages(0);//移除已有的次数
            handler.sendEmptyMessage(0);
        } else {
            setText("时间已结束");
        }
    }

    public void stop() {
      run = false;
    }
}
