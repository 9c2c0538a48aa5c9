package com.velrotia.app.base.util;

import android.content.Context;

/**
 * 屏幕尺寸与dp换算
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtils.dp2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
