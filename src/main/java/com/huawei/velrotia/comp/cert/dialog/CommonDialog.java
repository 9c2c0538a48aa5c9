/*
 * A two-button confirmation dialog showing one message, usually configured through the nested
 * Builder. build copies the builder's values onto a new instance, and show builds it and displays
 * it through a FragmentManager. initView then applies the texts and visibility and wires each
 * button. Each button dismisses before calling its listener: the cancel listener for the left
 * button, the confirm listener for the right one.
 */
package com.huawei.velrotia.comp.cert.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velrotia.comp.cert.R;

import java.util.Optional;

/**
 * 通用弹框.
 *
 */
public class CommonDialog extends BaseDialogFragment {
    private String mLeftBtnText;
    private String mRightBtnText;
    /**
     * When true, the left button and the divider are hidden, so any left text is ignored.
     */
    private boolean mShowRightBtnOnly;
    private String mMessage; // 提示
    private ConfirmListener mConfirmListener;

    /**
     * Required by the framework to recreate the fragment.
     */
    public CommonDialog() {
    }

    /**
     * Sets only the message; button texts keep the layout defaults unless set through the Builder.
     */
    public CommonDialog(String message) {
        mMessage = message;
    }

    public CommonDialog(String message, String rightBtnText) {
        mMessage = message;
        mRightBtnText = rightBtnText;
    }

    /**
     * Returns a value only so it can serve as an Optional.map function; the result is not used.
     */
    private static Boolean setTransparentBackground(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cert_confirm_dialog;
    }

    @Override
    public void initView(View view) {
        // 背景设置为透明色
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow).
                map(CommonDialog::setTransparentBackground);

        TextView msgView = view.findViewById(R.id.dialog_common_msg_tv);
        Button btnLeft = view.findViewById(R.id.dialog_common_left_btn);
        Button btnRight = view.findViewById(R.id.dialog_common_right_btn);
        msgView.setText(mMessage);
        if (mShowRightBtnOnly) {
            btnLeft.setVisibility(View.GONE);
            view.findViewById(R.id.dialog_common_divider).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mLeftBtnText)) {
            btnLeft.setText(mLeftBtnText);
        }

        if (!TextUtils.isEmpty(mRightBtnText)) {
            btnRight.setText(mRightBtnText);
        }

        // Dismissing first means the callback runs after the dialog is gone.
        btnLeft.setOnClickListener(v -> {
            dismiss();
            if (mCancelListener != null) {
                mCancelListener.cancelCallBack();
            }
        });
        btnRight.setOnClickListener(v -> {
            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.confirmCallBack();
            }
        });
    }

    /**
     * Replaces any earlier confirm listener; with null, the right button only dismisses.
     */
    public void setListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    /**
     * The confirm button's callback.
     */
    public interface ConfirmListener {
        void confirmCallBack();
    }

    /**
     * 链式构建动态弹框.
     *
     */
    public static class Builder {
        /**
         * These mirror the dialog's fields and are copied over only in build.
         */
        private String mLeftBtnText;
        private String mRightBtnText;
        private boolean mShowRightBtnOnly;
        private String mMessage; // 提示
        private CancelListener mCancelListener; // 取消事件
        private ConfirmListener mConfirmListener; // 确定事件

        /**
         * 设置取消监听
         *
         * @param listener 取消监听事件
         * @return 弹框构建器
         */
        public Builder setCancelListener(CancelListener listener) {
            mCancelListener = listener;
            return this;
        }

        /**
         * 设置确认监听
         *
         * @param listener 确认监听事件
         * @return 弹框构建器
         */
        public Builder setConfirmListener(ConfirmListener listener) {
            mConfirmListener = listener;
            return this;
        }

        /**
         * 设置左按钮文字.
         *
         * @param btnText 按钮文字
         * @return 弹框构建器
         */
        public Builder setLeftBtnText(String btnText) {
            mLeftBtnText = btnText;
            return this;
        }

        /**
         * 弹框消息
         *
         * @param message 消息
         * @return 弹框构建器
         */
        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * 右按钮上的文字.
         *
         * @param btnText 按钮文字
         * @return 弹框构建器
         */
        public Builder setRightBtnText(String btnText) {
            mRightBtnText = btnText;
            return this;
        }

        /**
         * 显示弹框
         *
         * @param fragmentManager fragmentManager
         * @param tag             tag
         * @return {@link CommonDialog}
         */
        public CommonDialog show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
            // Each call builds a fresh dialog, so one builder can show several dialogs with the
            // same settings.
            CommonDialog dialog = build();
            dialog.show(fragmentManager, tag);
            return dialog;
        }

        public CommonDialog build() {
            // The message goes through the constructor and is assigned again; the cancel listener
            // lands in the field inherited from BaseDialogFragment.
            CommonDialog commonDialog = new CommonDialog(mMessage);
            commonDialog.mMessage = mMessage;
            commonDialog.mLeftBtnText = mLeftBtnText;
            commonDialog.mRightBtnText = mRightBtnText;
            commonDialog.mShowRightBtnOnly = mShowRightBtnOnly;
            commonDialog.mCancelListener = mCancelListener;
            commonDialog.mConfirmListener = mConfirmListener;
            return commonDialog;
        }

        /**
         * 是否仅显示右按钮.
         *
         * @param bShowRightBtnOnly 是否仅显示右按钮
         * @return 弹框构建器
         */
        public Builder showRightBtnOnly(boolean bShowRightBtnOnly) {
            // Defaults to false, showing both buttons.
            mShowRightBtnOnly = bShowRightBtnOnly;
            return this;
        }
    }
}
