/*
 * Converts between dp, sp and pixels with the display metrics of the given context's resources,
 * rounding each result to the nearest whole unit.
 */
package com.velrotia.app.base.util;

import android.content.Context;

/**
 * dp、sp与像素之间的换算
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        // With density 2.75, 10 dp gives 27.5, which rounds to 28 px.
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2Px(Context context, float spValue) {
        return Math.round(spValue * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static int px2sp(Context context, float pxValue) {
        return Math.round(pxValue / context.getResources().getDisplayMetrics().scaledDensity);
    }
}
