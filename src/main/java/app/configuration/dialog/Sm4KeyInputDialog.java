/*
 * Shows a titled dialog with one password-style field for an SM4 key and flags the key's length
 * and format as the user types. create sets the title and hint, and an optional configurator can
 * adjust the field. inflateContent builds the content into the container supplied by the base
 * dialog.
 */
package app.configuration.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.def.DefaultTextWatcher;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.configuration.R;
import app.configuration.databinding.DialogPasswordInputBinding;
import app.dialog2.BaseDialogFragment2;
import app.edittext.style.EditTextStyle;
import com.velrotia.jalrevia.edittext.DPEditText;

import java.util.function.Function;

/**
 * Dialog for entering an SM4 key
 */
public class Sm4KeyInputDialog extends BaseDialogFragment2 {
    public CharSequence title;
    public CharSequence hint;
    /**
     * Applied once to the field in inflateContent. Its return value is ignored, so it must change
     * the field it receives.
     */
    public Function<DPEditText, DPEditText> configurator;

    /**
     * 创建Sm4KeyInputDialog
     *
     * @param title 标题
     * @param hint hint
     * @return Sm4KeyInputDialog
     */
    public static Sm4KeyInputDialog create(CharSequence title, CharSequence hint) {
        Sm4KeyInputDialog inputDialog = new Sm4KeyInputDialog();
        inputDialog.title = title;
        inputDialog.hint = hint;
        return inputDialog;
    }

    /**
     * setConfigurator
     *
     * @param configurator function applied to the input field
     * @return this
     */
    public Sm4KeyInputDialog setConfigurator(Function<DPEditText, DPEditText> configurator) {
        this.configurator = configurator;
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToParent is true, so the content is added straight into the container.
        DialogPasswordInputBinding binding = DialogPasswordInputBinding.inflate(inflater, container, true);
        binding.passwordInput.setBgStyle(EditTextStyle.LINEAR);
        binding.messageText.setText(hint);
        if (configurator != null) {
            configurator.apply(binding.passwordInput);
        }
        binding.passwordInput.getEditText().addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Leading and trailing spaces are ignored. Accepted keys are exactly 16 characters
                // of any kind or exactly 32 hex characters. For example, 10 characters shows the
                // short-key tip, while 20 characters or 32 non-hex characters show the second tip.
                String str = editable.toString().trim();
                if (Kits.isEmptySting(str)) {
                    // Empty input shows no error rather than the too-short message.
                    binding.passwordInput.setError("");
                } else if (str.length() < 16) {
                    binding.passwordInput.setError(getString(R.string.cfg_sm4_key_tips));
                } else if (str.length() > 16 && (!RegexUtils.isHexString(str) || str.length() != 32)) {
                    binding.passwordInput.setError(getString(R.string.cfg_sm4_tips_2));
                } else {
                    binding.passwordInput.setError("");
                }
            }
        });
    }
}
