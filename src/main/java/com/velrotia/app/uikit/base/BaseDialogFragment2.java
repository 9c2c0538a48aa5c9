/*
 * Base class for dialogs whose content comes from a subclass, which supplies a layout id and fills
 * the inflated view in initView. onCreateDialog runs before onCreateView in DialogFragment's
 * lifecycle, so it applies the secure-window flag and the vertical offset first. After that,
 * onCreateView inflates the layout, calls initView, installs the back-key listener and, if asked,
 * switches the window to resize for the soft keyboard. The flag setters are read only in those two
 * callbacks, so they must be called before the dialog is shown.
 */
package com.velrotia.app.uikit.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velrotia.app.base.util.DisplayUtils;

/**
 * 对话框基类
 */
public abstract class BaseDialogFragment2 extends DialogFragment {
    /**
     * 取消对话框的回调
     */
    public CancelCallBack cancelCallback;
    /**
     * Stored raw and handed back by getPositiveCallback with whatever type argument the caller
     * asks for.
     */
    public PositiveCallback positiveCallback;
    /**
     * Read inside the key listener each time a key arrives, so changing it after the dialog is
     * shown still takes effect.
     */
    public boolean canKeyCancel = true;
    public boolean screenShotsNotAllowed;
    public boolean adjustSoftInput;

    /**
     * The unchecked cast is not verified, so a caller that asks for the wrong T gets a
     * ClassCastException only when the callback receives a value.
     */
    @SuppressWarnings("unchecked")
    public <T> PositiveCallback<T> getPositiveCallback() {
        return this.positiveCallback;
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView(View rootView);

    /**
     * 设置dialog基于Y坐标
     *
     * @return -1
     */
    public int getDialogYOffset() {
        // Zero or any negative value means no offset, because onCreateDialog applies the offset
        // only when it is above 0.
        return -1;
    }

    /**
     * 点击事件回调
     */
    public interface PositiveCallback<T> {
        /**
         * 点击事件回调
         */
        void positiveCallback(T t);
    }

    /**
     * 取消对话框的回调
     */
    public interface CancelCallBack {
        /**
         * 取消对话框
         */
        void cancelCallBack();
    }

    /**
     * 设置取消对话框的回调
     */
    public void setCancelCallBack(CancelCallBack cancelCallBack) {
        this.cancelCallback = cancelCallBack;
    }

    /**
     * 设置确认时的回调
     *
     * @param positiveCallback 回调
     * @param <T>              泛型
     */
    public <T> void setPositiveCallback(PositiveCallback<T> positiveCallback) {
        this.positiveCallback = positiveCallback;
    }

    /**
     * 设置是否适配键盘窗口
     */
    public void setAdjustSoftInput(boolean adjustSoftInput) {
        this.adjustSoftInput = adjustSoftInput;
    }

    /**
     * 初始化监听
     *
     * @param view view
     */
    public void initListener(View view) {
        Dialog dialog = getDialog();

        // Back-key handling depends on the dialog existing; when there is no dialog, the only
        // effect is setCancelable(false).
        if (dialog != null) {
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Only the back key is handled, and only while canKeyCancel is true. The cancel
                // callback runs before dismiss, and returning true consumes the event.
                if (keyCode == KeyEvent.KEYCODE_BACK && canKeyCancel) {
                    if (cancelCallback != null) {
                        cancelCallback.cancelCallBack();
                    }
                    dismiss();
                    return true;
                }

                return false;
            });
        }

        // Turns off the framework's own back and outside-touch cancel, so the key listener above
        // is the only way the back key can close the dialog.
        setCancelable(false);
    }

    /**
     * 创建Dialog
     *
     * @param savedInstanceState savedInstanceState
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog alertDialog = super.onCreateDialog(savedInstanceState);
        Window window = alertDialog.getWindow();

        if (screenShotsNotAllowed) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The offset is given in dp and converted to pixels for LayoutParams.y; for example, an
        // override returning 20 sets y to DisplayUtils.dp2px(context, 20).
        if (getDialogYOffset() > 0) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.y = DisplayUtils.dp2px(getContext(), getDialogYOffset());
            window.setAttributes(wlp);
        }
        return alertDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout params are not applied from a
        // container.
        View view = inflater.inflate(getLayoutId(), null);
        initView(view);
        initListener(view);
        // The soft-input mode is set on the dialog's window here because the dialog already exists
        // at this point.
        if (adjustSoftInput) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cancel callback so the destroyed fragment no longer holds a reference to it.
        cancelCallback = null;
    }

    /**
     * 设置按键是否能取消
     *
     * @param canKeyCancel 是否有效
     */
    public void setCanKeyCancel(boolean canKeyCancel) {
        this.canKeyCancel = canKeyCancel;
    }

    /**
     * 设置不可以截屏
     */
    public void setScreenShotsNotAllowed() {
        this.screenShotsNotAllowed = true;
    }
}
