/*
 * Shows a password dialog whose positive button checks the entry, then dismisses the dialog and
 * runs the confirm listener. onMsgLayoutInflated binds the two input fields, and initView shows or
 * hides the confirm field from confirmRequired. validate decides whether a tap goes through. When
 * confirmation is required, the second entry must be non-empty and equal to the first, and must
 * also fully match the pattern if one was set with setPatternText. Screenshots are blocked from
 * the constructor on.
 */
package app.timepicker;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

import java.util.regex.Pattern;

import app.monitor.model.ConfirmCallback;

/**
 * 身份鉴别，通用密码框
 */
public class AuthenticationDialog extends CommonDialog2 {
    public InputLayout passwordLayout;
    public CopyableEditText passwordEdit;
    public InputLayout passwordConfirmLayout;
    public CopyableEditText passwordConfirmEdit;
    /**
     * 是否需要确认
     */
    public boolean confirmRequired;

    public String patternText;
    public String patternErrorMessage;
    /**
     * setPatternText compiles this from patternText; null means no format check.
     */
    public Pattern pattern;

    /**
     * Constructor
     *
     * @param title dialog title
     */
    public AuthenticationDialog(CharSequence title) {
        super(title);
        setScreenShotsNotAllowed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_common_dialog_ux2_msg;
    }

    @Override
    public int getMsgLayoutId() {
        return R.layout.uikit_authentication_dialog;
    }

    @Override
    public void onMsgLayoutInflated(View view) {
        passwordLayout = view.findViewById(R.id.authentication_pd_layout);
        passwordConfirmLayout = view.findViewById(R.id.authentication_pd_sure_layout);
        passwordEdit = view.findViewById(R.id.authentication_pd);
        passwordConfirmEdit = view.findViewById(R.id.authentication_pd_sure);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        passwordConfirmLayout.setVisibility(confirmRequired ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindButtonClicks(Button negativeButton, Button positiveButton) {
        super.bindButtonClicks(negativeButton, positiveButton);
        positiveButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        // A failed check leaves the dialog open with the error shown under the failing field.
        if (!validate(passwordEdit.getText().toString(), passwordConfirmEdit.getText().toString())) {
            return;
        }
        dismiss();

        ConfirmCallback confirmListener = getConfirmListener();
        if (confirmListener == null) {
            return;
        }
        confirmListener.confirmCallBack();
        dismiss();
    }

    /**
     * Checks run in order and stop at the first failure, and each check that passes clears its
     * field's error. For example, with confirmRequired true, pw "abc" and surePw "abd", the first
     * field's error is cleared and the confirm field shows the mismatch message. When
     * confirmRequired is false, only the emptiness of pw is checked and the pattern is skipped.
     */
    public final boolean validate(String pw, String surePw) {
        if (TextUtils.isEmpty(pw)) {
            passwordLayout.setError(Kits.getString(R.string.uikit_please_enter_password));
            return false;
        } else {
            passwordLayout.setError("");
        }
        if (confirmRequired) {
            if (TextUtils.isEmpty(surePw)) {
                passwordConfirmLayout.setError(Kits.getString(R.string.uikit_please_enter_password));
                return false;
            } else {
                passwordConfirmLayout.setError("");
            }
            if (!surePw.equals(pw)) {
                passwordConfirmLayout.setError(Kits.getString(R.string.uikit_comfirm_password_error));
                return false;
            } else {
                passwordConfirmLayout.setError("");
            }

            // surePw equals pw by this point, so the pattern in effect tests the password itself;
            // matches() needs the whole string to fit, not just a part.
            if (pattern != null && !pattern.matcher(surePw).matches()) {
                String errorMessage;
                // With no custom message set, a fixed string resource is shown instead.
                if (TextUtils.isEmpty(patternErrorMessage)) {
                    errorMessage = Kits.getString(R.string.dialog_wrong_ip_input);
                } else {
                    errorMessage = patternErrorMessage;
                }
                passwordConfirmLayout.setError(errorMessage);
                return false;
            } else {
                passwordConfirmLayout.setError("");
            }
        }
        return true;
    }

    public boolean isConfirmRequired() {
        return confirmRequired;
    }

    public void setConfirmRequired(boolean isConfirm) {
        confirmRequired = isConfirm;
    }

    public String getPasswordText() {
        // Returns "" before onMsgLayoutInflated has bound the field.
        return passwordEdit != null ? passwordEdit.getText().toString() : "";
    }

    public void setPatternText(String patternText) {
        this.patternText = patternText;
        // A null or empty text clears the pattern; an invalid regex makes Pattern.compile throw
        // PatternSyntaxException and leaves the old pattern in place.
        if (!TextUtils.isEmpty(this.patternText)) {
            pattern = java.util.regex.Pattern.compile(this.patternText);
        } else {
            pattern = null;
        }
    }

    public void setPatternErrorMessage(String patternErrorMessage) {
        this.patternErrorMessage = patternErrorMessage;
    }

    public String getPatternText() {
        return patternText;
    }

    public String getPatternErrorMessage() {
        return patternErrorMessage;
    }
}
