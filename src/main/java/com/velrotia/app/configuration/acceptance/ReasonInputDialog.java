/*
 * Dialog fragment for entering a reason text for one list position. newInstance stores the
 * position, a title shown as the hint and any earlier reason in the fragment arguments, and
 * initView reads them back into the binding. Confirming trims the typed text and hands it, with
 * the position, to the registered listener before dismissing.
 */
package com.velrotia.app.configuration.acceptance;

import app.configuration.databinding.DialogAcceptanceReasonInputBinding;

import android.os.Bundle;
import android.view.View;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

/**
 * 验收-原因描述 Dialog
 *
 */
public class ReasonInputDialog extends BaseBindingDialogFragment<DialogAcceptanceReasonInputBinding> {
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_CONTENT = "key_content";

    /**
     * Stays -1 until initView reads the position from the arguments.
     */
    public int index = -1;
    /**
     * Not part of the arguments, so a dialog recreated by the system has no listener, and
     * confirming then only dismisses it. Cleared in onDestroy so the dialog does not keep its
     * owner alive.
     */
    public OnReasonConfirmListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_acceptance_reason_input;
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
        // The title text cancels and the count text confirms.
        binding.titleText.setOnClickListener(this::onCancelClick);
        binding.countText.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            String reason = binding.reasonInput.getText().toString().trim();
            listener.onConfirm(index, reason);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt(KEY_INDEX);
            // Missing or null strings show as empty text.
            binding.setHint(args.getString(KEY_TITLE, ""));
            binding.setReason(args.getString(KEY_CONTENT, ""));
        }
    }

    public void setListener(OnReasonConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 新建实例
     *
     * @param index   index
     * @param title   title
     * @param content content
     * @return ReasonInputDialog
     */
    public static ReasonInputDialog newInstance(int index, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX, index);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_CONTENT, content);
        ReasonInputDialog dialog = new ReasonInputDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 确认回调
     */
    public interface OnReasonConfirmListener {
        /**
         * onConfirm
         *
         * @param index   index
         * @param content content
         */
        void onConfirm(int index, String content);
    }
}
