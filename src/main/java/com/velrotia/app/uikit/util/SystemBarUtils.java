/*
 * Reads and changes system-bar state: full-screen flag checks, immersive mode, and bar and screen
 * sizes in pixels. isFullScreen walks an Optional chain of small Function classes, from Activity
 * to Window, to its attributes, to their flags, and finally to isFullScreenFlag. Navigation-bar
 * presence is judged two ways. hasNavigationBar compares status-bar height plus app height with
 * the real display height, and hasNavigationBarView searches the decor view's children for one
 * named navigationBarBackground.
 */
package com.velrotia.app.uikit.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.ActivityWindowFunction;

import java.util.Optional;

/**
 * 系统栏工具类
 */
public class SystemBarUtils {
    public static final String NAVIGATION_BAR_BACKGROUND = "navigationBarBackground";

    /**
     * Returns the raw flags field boxed; getLayoutFlags does the same.
     */
    public static Integer getAttributeFlags(WindowManager.LayoutParams layoutParams) {
        return layoutParams.flags;
    }

    public static Boolean hasFullScreenFlag(Integer flags) {
        return isFullScreenFlag(flags);
    }

    /**
     * 判断页面窗口是否设置了全屏 flag
     */
    public static boolean isFullScreen(Activity activity) {
        // A null activity, or a null at any step, empties the chain and gives false;
        // Boolean.TRUE.equals unwraps the raw Object result.
        return Boolean.TRUE.equals(Optional.ofNullable(activity).map(new ActivityWindowFunction())
                .map(new WindowAttributesFunction()).map(new WindowFlagsFunction())
                .map(new FullScreenFlagFunction())
                .orElse(false));
    }

    /**
     * 设置沉浸式全屏，隐藏状态栏与导航栏
     */
    public static void setFullScreenImmersive(Window window) {
        // 设置隐藏状态栏flag
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置沉浸式全屏场景
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * 获取底部导航栏高度
     * @param context 上下文
     * @return 获取底部导航栏高度大小
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the framework dimension up by name and returns 0 when the platform has no such
        // resource.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取根据方向的屏幕高度值
     * @param context 上下文
     * @return 根据方向的屏幕高度值(不包括虚拟导航栏)
     */
    public static int getOrientedScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // In landscape the width is read instead, so both orientations measure the same physical
        // axis of the display.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return context.getResources().getDisplayMetrics().heightPixels;
        } else {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    /**
     * 获取真实屏幕高度值
     * @param context 上下文
     * @return 真实屏幕高度值
     */
    public static int getRealScreenHeight(Context context) {
        // getRealSize includes the areas taken by system bars, and the same orientation swap picks
        // y in portrait and x in landscape. Without a WindowManager it falls back to the app-area
        // value.
        boolean vertical = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return getOrientedScreenHeight(context);
        }
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return vertical ? point.y : point.x;
    }

    /**
     * 获取状态栏高度
     * @param context 上下文
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 判断是否有底部导航栏
     *
     * @param context 上下文
     * @return 是否有底部导航栏
     */
    @SuppressWarnings("all")
    public static boolean hasNavigationBar(Context context) {
        int statusBar = getStatusBarHeight(context);
        int screenHeight = getOrientedScreenHeight(context);
        int realHeight = getRealScreenHeight(context);
        // Status bar 80, app height 2200 and real height 2400 give 2280 < 2400, so true. If the
        // gap is only the status bar, the sum equals the real height and the result is false.
        return statusBar + screenHeight < realHeight;
    }

    /**
     * 通过 DecorView 的子视图判断是否有虚拟导航栏
     * @param activity 当前页面
     * @return 是否有虚拟导航栏
     */
    public static boolean hasNavigationBarView(@NonNull Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView == null) {
            return false;
        }
        for (int i = 0; i < decorView.getChildCount(); i++) {
            // Children without an id are skipped, since getResourceEntryName needs a valid
            // resource id.
            if (decorView.getChildAt(i).getId() != View.NO_ID) {
                String id = activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId());
                if (NAVIGATION_BAR_BACKGROUND.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Integer getLayoutFlags(WindowManager.LayoutParams layoutParams) {
        return layoutParams.flags;
    }

    public static Boolean isFullScreenFlag(Integer flags) {
        // True only when the FLAG_FULLSCREEN bit is set; a null Integer throws on unboxing.
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
