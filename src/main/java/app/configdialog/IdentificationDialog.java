/*
 * Shows a text entry dialog whose window gets FLAG_SECURE in initView, which keeps its content out
 * of screenshots and non-secure displays. Confirm passes the trimmed input to the registered
 * IdentificationSubmitListener without dismissing the dialog, and cancel dismisses it.
 */
package app.configdialog;

import app.configuration.databinding.IdentificationDialogBinding;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.Optional;

public class IdentificationDialog extends BaseBindingDialogFragment<IdentificationDialogBinding> {
    public IdentificationSubmitListener listener;

    /**
     * 确认按钮点击回调
     */
    public interface IdentificationSubmitListener {
        /**
         * 确认按钮点击
         *
         * @param password 输入的内容
         */
        void onSubmit(String password);
    }

    /**
     * Returns true so it fits Optional.map; the result itself is discarded.
     */
    public static Boolean applySecureFlag(Window window) {
        return addSecureWindowFlag(window);
    }

    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

    public static Boolean addSecureWindowFlag(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_dialog_identificaion;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        binding.cancelButton.setOnClickListener(this::onCancelClick);
        // Whitespace-only input is still submitted, as "". Nothing happens when no listener is
        // set.
        binding.confirmButton.setOnClickListener(confirm -> {
            String editString = binding.identifierInput.getText().toString().trim();

            if (listener != null) {
                listener.onSubmit(editString);
            }
        });
        // Skipped when there is no dialog or window yet. map is used only for its side effect.
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(IdentificationDialog::applySecureFlag);
    }

    public void setListener(IdentificationSubmitListener listener) {
        this.listener = listener;
    }
}
