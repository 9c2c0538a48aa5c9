/*
 * Sets up a PopupWindow that takes focus, responds to outside touches and has a white background,
 * and that can dim its host activity while it is shown. The show methods lower the alpha of the
 * activity window's attributes to dimAmount, and dismiss sets it back to 1. Both steps happen only
 * when dimBackground is true and the context is an Activity. setContentView calls the
 * onContentReady hook for subclasses, and the helper methods place the popup below an anchor, at a
 * corner of the window or at its centre.
 */
package com.velrotia.app.uikit.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.velrotia.app.uikit.R;

/**
 * PopupWindow 父类
 */
public class BasePopupWindow extends PopupWindow {

    /**
     * Kept so the dim and restore steps can reach the activity window; whether it is an Activity
     * is checked each time it is used.
     */
    protected Context context;

    /**
     * 设置 背景窗口透明度
     */
    protected float dimAmount = 0.5f;

    /**
     * 是否启用 背景窗口变暗
     */
    protected boolean dimBackground = false;

    public BasePopupWindow(Context context) {
        // Both sizes default to WRAP_CONTENT.
        this(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context  , int wight, int height) {
        super(context);
        // Set up after the PopupWindow constructor, because initPopup calls its setters.
        initPopup(context, wight, height);
    }

    // 初始化 Popup
    private void initPopup(Context context, int wight, int height  ) {
        this.context = context;

        // 设置 宽度
        setWidth(wight);

        // 设置 高度
        setHeight(height);

        // 设置 响应焦点 可选择
        setFocusable(true);

        // 设置 背景 能响应事件
        setOutsideTouchable(true);

        // 设置 响应 触摸事件
        setTouchable(true);

        // 设置 背景
        setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.white)));
    }

    /**
     * 获取 上下文
     *
     * @return 上下文
     */
    public Context getContext() {
        return context;
    }

    // 内部方法 设置PopupWindow 背景 透明度
    private void applyBackgroundAlpha() {
        // A context that is not an Activity skips dimming without any message.
        if (dimBackground && context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Sets the whole activity window's transparency: 0.5 by default, where 1 is
                // opaque.
                layoutParams.alpha = dimAmount;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Reads the flag's value at call time, so the window is restored only if dimBackground is
     * still true when this runs.
     */
    public void restoreBackgroundAlpha() {
        if (dimBackground && context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 1.0f; // 恢复为不透明
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * 对外部设置 透明度
     *
     * @param amount 透明度的 amount
     */
    public void setDimAmount(float amount) {
        this.dimAmount = amount;
    }

    /**
     * 获取 视图 {@link #setContentView(View)}
     *
     * @param contentView 视图
     */
    @Override
    @CallSuper
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Runs after the view is set, so the hook sees the new content.
        onContentReady();
    }
    /**
     * 回调 方法
     */
    protected void onContentReady() {
        /* nothing to do*/
    }

    /**
     * 内部方法 关闭 popup
     */
    @Override
    public void dismiss() {
        // Restores the window before the popup closes, so every dismiss call undoes the dim.
        restoreBackgroundAlpha();
        // 调用父类的 dismiss 方法
        super.dismiss();
    }



    /**
     * 填充 获取  视图
     *
     * @param layoutResId 资源文件
     * @return viewGroup 视图
     */
    public View inflateContentView(@LayoutRes int layoutResId) {
        // With a null parent, the layout's root layout_ attributes are not applied; the size comes
        // from the width and height set on the popup.
        View contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(contentView);
        return contentView;
    }

    /**
     * 设置是否启用背景窗口变暗效果
     */
    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 在显示前应用背景阻暗效果
        applyBackgroundAlpha();
        // The dim is applied before the framework shows the popup.
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // 在显示前应用背景阻暗效果
        applyBackgroundAlpha();
        // Positions by the anchor's window coordinates instead of the framework drop-down: y is
        // the anchor's bottom and x is 0 from the window's left, not the anchor's. Example: an
        // anchor with top 200 and height 48 gives y 248. The dim step runs again inside
        // showAtLocation with the same value.
        int[] location = new int[2];
        // 获取锚点在窗口中的位置
        anchor.getLocationInWindow(location);
        int yPos = location[1];
        // 基于锚点+按钮底部定位
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, yPos + anchor.getHeight());
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // 在显示前应用背景阻暗效果
        applyBackgroundAlpha();
        int[] location = new int[2];
        // 获取锚点在窗口中的位置
        anchor.getLocationInWindow(location);
        int yPos = location[1];
        // xoff is measured from the window's left edge, and yoff below the anchor's bottom; with
        // the anchor above, a yoff of 10 gives y 258.
        showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, yPos + anchor.getHeight() + yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // 在显示前应用背景阻暗效果
        applyBackgroundAlpha();
        // Unlike the other two variants, this one keeps the framework's anchor-relative placement.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    // 出现 在下面
    public void showDropDownAtBottomLeft(@NonNull View anchorView) {
        // 底部居左对齐效果
        showAsDropDown(anchorView, 0, 0, Gravity.START | Gravity.BOTTOM);
    }

    // 显示在窗口底部左侧
    public void showAtBottomStart() {
        // Shows nothing unless the context is an Activity with a window.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window != null) {
                View rootView = window.getDecorView();
                applyBackgroundAlpha();
                // Using the decor view as parent places the popup relative to the whole window.
                showAtLocation(rootView, Gravity.START | Gravity.BOTTOM, 0, 0);
            }
        }
    }

    // 显示在右侧
    public void showAtBottomEnd(@NonNull View anchorView) {
        // 居右对齐效果
        showAtLocation(anchorView, Gravity.END, 0, 0);
    }
    // 显示在窗口中央
    public void showAtCenter() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window != null) {
                View rootView = window.getDecorView();
                applyBackgroundAlpha();
                // Centres on the activity's whole window rather than on any view.
                showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        }
    }
}
