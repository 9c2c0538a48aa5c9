/*
 * Reads status bar metrics and colours, and sets window flags, system UI visibility and top
 * padding so that activity content either sits below a coloured status bar or draws beneath a
 * transparent one. The layout methods share one sequence: clear the translucent-status flag, set
 * layout flags on the decor view, add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so that setStatusBarColor
 * takes effect, then set the colour. setStatusBarAndLayoutIntrusion also adjusts the top padding
 * of the first child of android.R.id.content, using getStatusBarHeight. Height lookups resolve
 * platform dimension resources by name at run time.
 */
package com.velrotia.app.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velrotia.app.base.R;

import java.util.Optional;

/**
 * 状态栏显示工具类
 */
public class StatusBarUtil {
    /**
     * Package, type and name arguments for Resources.getIdentifier, which looks up the platform's
     * own dimension resources by name.
     */
    private static final String DEF_PACKAGE = "android";
    private static final String DEF_TYPE = "dimen";
    private static final String STATUS_BAR_HEIGHT = "status_bar_height";
    private static final String TOAST_DEFAULT_OFFSET = "toast_y_offset";

    /**
     * 获取主题状态栏颜色
     *
     * @param theme 主题
     * @return 颜色值
     */
    public static int getStatusBarColorByTheme(@NonNull Resources.Theme theme) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, a colour attribute that points to a colour resource is followed,
        // so typedValue.data holds the final ARGB int. If the theme lacks the attribute, the app's
        // colorPrimaryDark resource is used instead.
        boolean resolve = theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        if (resolve) {
            return typedValue.data;
        }
        return theme.getResources().getColor(R.color.colorPrimaryDark, theme);
    }

    /**
     * 获取状态高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
        int resourceId = resources.getIdentifier(STATUS_BAR_HEIGHT, DEF_TYPE, DEF_PACKAGE);
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取 Toast 距离屏幕顶部的默认偏移量
     *
     * @param context context
     * @return 默认偏移量
     */
    public static int getToastDefaultOffset(Context context) {
        Resources resources = context.getResources();
        @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
        int resourceId = resources.getIdentifier(TOAST_DEFAULT_OFFSET, DEF_TYPE, DEF_PACKAGE);
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取 content 内容view
     *
     * @param activity activity
     * @return content view
     */
    public static Optional<View> getViewContent(@NonNull Activity activity) {
        // android.R.id.content is the frame that holds the layout passed to setContentView. Its
        // first child is the view whose padding the layout methods change.
        View view = activity.findViewById(android.R.id.content);
        if (view == null) {
            return Optional.empty();
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                return Optional.ofNullable(viewGroup.getChildAt(0));
            }
        }
        return Optional.empty();
    }

    /**
     * 设置顶部状态栏
     *
     * @param activity activity
     * @param intrusion 是否侵入
     * @param isDarkFont 字体是否暗黑
     */
    public static void setStatusBarAndLayoutIntrusion(Activity activity, boolean intrusion, boolean isDarkFont) {
        if (activity != null && activity.getWindow() != null) {
            Window window = activity.getWindow();
            // 关闭防护虚拟导航栏模式
            window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and the padding set
            // below decides whether it actually does. LIGHT_STATUS_BAR switches the bar's icons to
            // dark for light backgrounds.
            int systemUiFlag = isDarkFont ? (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    : (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.getDecorView().setSystemUiVisibility(systemUiFlag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Top padding is replaced rather than added to, so repeated calls do not stack.
            // Intrusion sets it to 0. Otherwise it is set to the status bar height, which pushes
            // content below the themed bar.
            if (intrusion) {
                window.setStatusBarColor(Color.TRANSPARENT);
                getViewContent(activity).ifPresent(view -> {
                    // 侵入状态栏
                    view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                });
            } else {
                window.setStatusBarColor(getStatusBarColorByTheme(activity.getTheme()));
                getViewContent(activity).ifPresent(view -> {
                    int statusHeight = getStatusBarHeight(activity);
                    view.setPadding(view.getPaddingLeft(), statusHeight, view.getPaddingRight(),
                            view.getPaddingBottom());
                });
            }
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity activity
     * @param color 背景颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 设置状态栏文字颜色
     *
     * @param activity activity
     * @param isDarkFont 字体是否暗黑
     */
    public static void setStatusBarFontColor(Activity activity, boolean isDarkFont) {
        Optional.ofNullable(activity).map(Activity::getWindow).map(Window::getDecorView)
                .ifPresent(view -> {
                    // Replaces the whole flag set: the dark-font case drops LAYOUT_STABLE, and the
                    // light-font case drops LIGHT_STATUS_BAR.
                    view.setSystemUiVisibility(isDarkFont ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                });
    }

    /**
     * 状态栏设置为透明色
     *
     * @param activity activity
     */
    public static void setStatusBarTransparent(Activity activity) {
        // Does nothing for a null activity or window. Unlike setStatusBarAndLayoutIntrusion, it
        // leaves content padding unchanged.
        Optional.ofNullable(activity).map(Activity::getWindow).ifPresent(
                window -> {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
        );
    }

    /**
     * 内容侵入状态栏: 去掉顶部内边距
     *
     * @param view content view
     */
    static void removeStatusBarTopPadding(View view) {
        // Left, right and bottom padding are kept, so only the top changes.
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 窗口状态栏设置为透明色
     *
     * @param window window
     */
    static void makeStatusBarTransparent(Window window) {
        // Takes the window directly, so it also works for windows that are not an activity's,
        // using the same flag order as setStatusBarTransparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置顶部状态栏的颜色
     *
     * @param dialog dialog
     * @param color 显示的颜色
     */
    public static void setWindowStatusBarColor(Dialog dialog, int color) {
        // color is a colour resource ID, resolved through the dialog's resources. Any failure,
        // such as a null window or an unknown ID, is swallowed, and the call then has no effect.
        try {
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(dialog.getContext().getResources().getColor(color));
        } catch (Exception e) {
            // 捕捉异常 不抛出
        }
    }
}
