package callnumber.gtdev5.com.analogTelephone.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * Elapsed milliseconds as "mm:ss", e.g. 65000 gives "01:05". Minutes go past 59 unchanged.
     */
    public static String long2String(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
