/*
 * Stand-in for the maker's SDK helper com.gtdev5.geetolsdk.mylibrary.util.DensityUtils, written
 * for this app from its callers: dp to pixels.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

public class DensityUtils {

    private DensityUtils() {
    }

    /** The pixel size of dpValue dp on this screen, rounded. */
    public static int Dp2Px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
