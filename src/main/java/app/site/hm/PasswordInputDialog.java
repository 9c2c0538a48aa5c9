/*
 * Shows a password field in a dialog whose window is marked secure while visible, keeping its
 * content out of screenshots and non-secure displays. Inflation wires a text watcher that shows
 * the eye icon only when the field has text. Tapping that icon switches the field between masked
 * and plain text. getEditText hands callers the field so they can read the entered value.
 */
package app.site.hm;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.configuration.functions.SelectionMenuHelper;
import app.dialog2.BaseDialogFragment2;
import com.velrotia.app.site.R;
import app.site.databinding.UploadValueDialogBinding;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;

/**
 * 密码输入弹窗
 *
 */
public class PasswordInputDialog extends BaseDialogFragment2 {

    /**
     * Assigned in inflateContent and null until then, which getEditText checks for.
     */
    public UploadValueDialogBinding binding;

    /**
     * Starts false to match the masked field, so the first tap reveals the text.
     */
    public boolean passwordVisible = false;

    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        binding = UploadValueDialogBinding.inflateWithParentDefault(inflater, container, true);

        bindListeners();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Marks the window secure from creation, before it is first shown.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return dialog;
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Re-applied here because onStop clears the flag, so a dialog returning from the
            // background is secure again before it is shown.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The flag is lifted only once the dialog is no longer visible.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void bindListeners() {
        binding.titleEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable charSequence) {
                // An empty field hides the toggle icon, so there is nothing to reveal.
                boolean isEmpty = TextUtils.isEmpty(charSequence.toString());
                binding.iconImage.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        });
        SelectionMenuHelper.disableSelectionMenu(binding.titleEdit);
        binding.iconImage.setOnClickListener(this::onToggleClick);
    }

    public final void onToggleClick(View view) {
        togglePasswordVisibility();
    }

    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            binding.iconImage.setImageResource(R.drawable.skin_icon_eye_closed);
            binding.titleEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            binding.iconImage.setImageResource(R.drawable.icon_eye_open);
            binding.titleEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        binding.titleEdit.setSelection(binding.titleEdit.getText().length());
    }

    /**
     * 获取输入框
     *
     * @return 输入框控件
     */
    public EditText getEditText() {
        if (binding == null) {
            // Before inflateContent runs there is no binding, so a fresh detached EditText is
            // returned; it is not the dialog's field and holds none of the user's input.
            return new EditText(getContext());
        }
        return binding.titleEdit;
    }
}
