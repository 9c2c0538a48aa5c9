/*
 * Shows a dialog with one text field, configured through a Builder whose values the constructor
 * copies into final fields. The settings cover an optional message, label, hint, initial text,
 * password mode, an input transform and regex validation. inflateContent builds the view, stores
 * the field in editText and compiles pattern, and the other accessors depend on that state.
 * getInputText and showError tolerate being called before inflation, but applyPasswordMask does
 * not. In password mode the dialog window is also styled through WindowStyler, which calls
 * applyWindowStyle.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog2.BaseDialogFragment2;
import app.binding.item.DialogInputBinding;
import app.configuration.dialog.DialogWindowFunction;
import app.edittext.style.EditTextStyle;

import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.jalrevia.edittext.DPEditText;

import java.util.Optional;
import java.util.function.Function;
import java.util.regex.Pattern;

public class EditTextDialog extends BaseDialogFragment2 {

    /**
     * Null until inflateContent runs; getInputText and showError check for that.
     */
    public DPEditText editText;

    /**
     * Compiled in inflateContent only when regex is non-empty, and read by the text watcher on
     * each edit.
     */
    public Pattern pattern;

    public final CharSequence message;

    public final String initialText;

    public final String label;

    public final String hint;

    public final String errorText;

    public final boolean passwordMode;

    public final String regex;

    /**
     * Applied to the input after its hint and text are set but before the cursor is placed; its
     * return value is ignored.
     */
    public final Function<DPEditText, DPEditText> transform;

    // Marks the window as secure (no screenshots) and gives it a transparent background.
    public static Boolean applyWindowStyle(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Returns a value so the method can be the result of WindowStyler's apply inside an
        // Optional map chain.
        return Boolean.TRUE;
    }

    /**
     * Fields left unset stay null or false, and the dialog treats null or empty strings as "not
     * configured".
     */
    public static final class Builder {

        public CharSequence message;

        public String initialText;

        public String label;

        public String hint;

        public String errorText;

        public boolean passwordMode;

        public String regex;

        public Function<DPEditText, DPEditText> transform;

        public EditTextDialog build() {
            return new EditTextDialog(this);
        }

        public Builder setErrorText(String str) {
            this.errorText = str;
            return this;
        }

        public Builder setHint2(String str) {
            this.hint = str;
            return this;
        }

        public Builder setInitialText(String str) {
            this.initialText = str;
            return this;
        }

        public Builder setLabel(String str) {
            this.label = str;
            return this;
        }

        public Builder setMessage(CharSequence charSequence) {
            this.message = charSequence;
            return this;
        }

        public Builder setPasswordMode(boolean enabled) {
            this.passwordMode = enabled;
            return this;
        }

        public Builder setRegex(String str) {
            this.regex = str;
            return this;
        }

        public Builder setTransform(Function<DPEditText, DPEditText> function) {
            this.transform = function;
            return this;
        }
    }

    public DPEditText getInputView() {
        return this.editText;
    }

    public String getInputText() {
        DPEditText input = this.editText;
        // Before inflation this gives an empty string rather than null.
        return input != null ? input.getEditText().getText().toString() : "";
    }

    public void showError(CharSequence error) {
        if (this.editText != null) {
            this.editText.setError(error);
        }
    }

    public final void applyPasswordMask() {
        // Requires inflateContent to have assigned editText first.
        this.editText.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void inflateContent(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is attached to the container, so the layout becomes the dialog's content.
        final DialogInputBinding dialogInputBinding = DialogInputBinding.inflate(inflater, container, true);
        if (!TextUtils.isEmpty(this.message)) {
            dialogInputBinding.title.setText(this.message);
        }
        // Lets links inside a spanned message respond to taps.
        dialogInputBinding.title.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(this.label)) {
            dialogInputBinding.tips.setText(this.label);
        }
        DPEditText input = dialogInputBinding.inputNormal;
        this.editText = input;
        if (this.passwordMode) {
            input.enablePasswordToggle();
            this.editText.setClearable(true);
            // Posting defers the mask until after inflateContent returns, so it is applied after
            // the toggle and clear-button setup.
            this.editText.post(new Runnable() {
                @Override
                public void run() {
                    EditTextDialog.this.applyPasswordMask();
                }
            });
            // If getDialog returns null the chain stops and the window is left unstyled; otherwise
            // the window is marked secure and given a transparent background.
            Optional.ofNullable(getDialog()).map(new DialogWindowFunction()).map(new WindowStyler());
        }
        dialogInputBinding.inputNormal.setBgStyle(EditTextStyle.LINEAR);
        dialogInputBinding.inputNormal.getEditText().setEnabled(true);
        dialogInputBinding.inputNormal.getEditText().setHint(this.hint);
        dialogInputBinding.inputNormal.getEditText().setText(this.initialText);
        Function<DPEditText, DPEditText> transform = this.transform;
        if (transform != null) {
            transform.apply(dialogInputBinding.inputNormal);
        }
        // Places the cursor after the initial text; for example "abc" gives selection 3, and a
        // null or empty initial text gives 0.
        int length = !TextUtils.isEmpty(this.initialText) ? this.initialText.length() : 0;
        dialogInputBinding.inputNormal.getEditText().setSelection(length);
        if (!TextUtils.isEmpty(this.regex)) {
            this.pattern = Pattern.compile(this.regex);
        }
        // Validation runs only when both a regex and an error text are set; with a regex alone,
        // pattern is compiled but never checked.
        if (!TextUtils.isEmpty(this.regex) && !TextUtils.isEmpty(this.errorText)) {
            dialogInputBinding.inputNormal.getEditText().addTextChangedListener(new DefaultTextWatcher() {
                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    // matches() tests the whole text; for example with regex "\\d{4}", "12" shows
                    // errorText and "1234" clears the error with an empty string.
                    if (EditTextDialog.this.pattern.matcher(text).matches()) {
                        dialogInputBinding.inputNormal.setError("");
                    } else {
                        dialogInputBinding.inputNormal.setError(EditTextDialog.this.errorText);
                    }
                }
            });
        }
    }

    /**
     * Copies each builder value, so changing the builder afterwards does not affect this dialog.
     */
    public EditTextDialog(Builder builder) {
        this.message = builder.message;
        this.initialText = builder.initialText;
        this.label = builder.label;
        this.hint = builder.hint;
        this.errorText = builder.errorText;
        this.passwordMode = builder.passwordMode;
        this.regex = builder.regex;
        this.transform = builder.transform;
    }
}
