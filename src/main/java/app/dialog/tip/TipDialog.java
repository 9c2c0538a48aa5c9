/*
 * Shows a tip dialog with cancel and confirm buttons and a checkbox. initView looks up the three
 * views, and initListener wires the buttons only when both callbacks were given through
 * setCallbacks beforehand. Each button hands the checkbox state to its own callback: cancel passes
 * true for isDismiss and confirm passes false.
 */
package app.dialog.tip;

import android.view.View;
import android.widget.CheckBox;

import com.velrotia.app.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

/**
 * 提示框
 */
public class TipDialog extends BaseDialogFragment2 {
    public ConfirmListener cancelCallback;

    public ConfirmListener sureCallback;

    public View cancelButton;

    public View sureButton;

    public CheckBox rootCheckBox;

    /**
     * 设置监听
     *
     * @param cancelCallback 取消监听
     * @param sureCallback   确认监听
     */
    public void setCallbacks(ConfirmListener cancelCallback, ConfirmListener sureCallback) {
        this.cancelCallback = cancelCallback;
        this.sureCallback = sureCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_root_tip_dialog;
    }

    @Override
    public void initListener(View rootView) {
        super.initListener(rootView);
        // If either callback is null, neither button gets a listener, so setCallbacks has to run
        // before initListener does.
        if (cancelCallback != null && sureCallback != null) {
            cancelButton.setOnClickListener(this::onCancelClick);
            sureButton.setOnClickListener(this::onSureClick);
        }
    }

    @Override
    public void initView(View rootView) {
        cancelButton = rootView.findViewById(R.id.tip_cancel_btn);
        sureButton = rootView.findViewById(R.id.tip_sure_btn);
        // The cast assumes the layout's view with this id is a CheckBox; both click handlers read
        // its checked state.
        rootCheckBox = (CheckBox) rootView.findViewById(R.id.tip_root_checkbox);
    }

    /**
     * 确认监听
     */
    public interface ConfirmListener {
        /**
         * 是否确认
         *
         * @param isDismiss 是否dismiss
         * @param checked   是否check
         */
        void onResult(boolean isDismiss, boolean checked);
    }

    private void onSureClick(View view) {
        // The dialog is not dismissed here; the callback gets false for isDismiss along with the
        // current checkbox state.
        sureCallback.onResult(false, rootCheckBox.isChecked());
    }

    private void onCancelClick(View view) {
        // Cancel reports true for isDismiss, and the checkbox state is passed here as well.
        cancelCallback.onResult(true, rootCheckBox.isChecked());
    }
}
