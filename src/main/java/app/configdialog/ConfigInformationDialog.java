/*
 * Shows a text entry dialog whose title, texts, input settings and window gravity are held in
 * public fields, filled by setters and applied when the view is built. initView wires the buttons,
 * copies the fields into the binding and attaches ConfigInfoTextWatcher. On every edit, that
 * watcher runs the optional ConfigInfoValidator to enable the confirm button and to toggle the
 * error line and divider color. Confirm trims the text and hands it to an
 * IdentificationDialog.IdentificationSubmitListener, and cancel dismisses the dialog. Setters must
 * run before the dialog is shown, because most fields are read only once, in onCreateDialog,
 * onCreateView and initView.
 */
package app.configdialog;

import com.velrotia.app.configuration.databinding.CfgDialogConfigInformationBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

/**
 * 配置信息填写弹框
 */
public class ConfigInformationDialog extends BaseBindingDialogFragment<CfgDialogConfigInformationBinding> {
    /**
     * title, description and footer go into tvTitle, tvExtra and tvSecondary in initView.
     */
    public CharSequence title;
    public CharSequence description;
    public CharSequence hint;
    /**
     * Placed in the input after the watcher is attached, so the watcher judges it at once. Null
     * leaves the input empty.
     */
    public CharSequence defaultText;
    /**
     * Takes precedence over hint as the error line's text. When both are null, tvError keeps its
     * current text.
     */
    public CharSequence errorText;
    public CharSequence footer;
    /**
     * Appended after the filters the input already has; it never replaces them.
     */
    public InputFilter[] inputFilters;
    /**
     * Receives the trimmed input when confirm is pressed. Its type is IdentificationDialog's
     * listener interface.
     */
    public IdentificationDialog.IdentificationSubmitListener listener;
    /**
     * Boxed, so null means the layout's input type is kept.
     */
    public Integer inputType;

    /**
     * Not applied to the input; getDialogYOffset reports this value as the dialog's vertical
     * offset.
     */
    public int inputMode;

    /**
     * showExtra controls tvExtra and showSecondary controls tvSecondary. Both views are hidden by
     * default.
     */
    public boolean showExtra;
    public boolean showSecondary;

    /**
     * Whether the input field shows; it does unless a caller hides it.
     */
    public boolean showInput = true;
    /**
     * Gravity of the text inside the input; the default is vertically centered and end-aligned.
     */
    public int gravity = Gravity.CENTER_VERTICAL | Gravity.END;
    /**
     * Gravity of the dialog window, applied in onCreateDialog, so it must be set before the dialog
     * is created.
     */
    public int dialogGravity = Gravity.CENTER;

    /**
     * When set, the watcher uses it to decide the confirm state and whether the error shows. When
     * null, confirm only needs non-empty text.
     */
    public ConfigInfoValidator validator;
    /**
     * Initial confirm state only; the watcher overrides it as soon as the text changes, including
     * when initView sets defaultText.
     */
    public boolean confirmEnabled = true;
    /**
     * Replaces the input's key listener when non-null.
     */
    public KeyListener keyListener;

    /**
     * 内容校验工具
     */
    public interface ConfigInfoValidator {
        /**
         * 检查输入内容是否合法
         *
         * @param editable 输入内容
         * @return 错误则返回true 无误则返回false
         */
        boolean validate(Editable editable);
    }

    /**
     * 确认按钮点击回调
     */
    public interface ConfigInfoSubmitListener {
        /**
         * 确认按钮点击
         *
         * @param content 输入的内容
         */
        void onSubmit(String content);
    }

    /**
     * A non-static inner class, because it reads the enclosing dialog's validator, binding and
     * getContext().
     */
    public class ConfigInfoTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The validator returns true for an error, so confirm is enabled only when it returns
            // false.
            if (validator != null) {
                boolean validate = validator.validate(s);
                binding.btnConfirm.setEnabled(!validate);

                // Empty text never shows the error, even when invalid. Clearing the field disables
                // confirm but keeps the error line hidden and the divider in its normal color.
                boolean showError = validate && !TextUtils.isEmpty(s.toString());
                int color = showError ? R.attr.themeColorError : R.attr.themeDividerBg;
                TypedValue typedValue = new TypedValue();
                Context context = getContext();
                // Without a context the theme color can't be resolved, so the method returns after
                // the confirm state is set and leaves the error line and divider untouched.
                if (context == null) {
                    return;
                }
                Resources.Theme theme = context.getTheme();
                // With resolveRefs set to true, typedValue.data holds the final color rather than
                // a reference.
                theme.resolveAttribute(color, typedValue, true);
                int colorValue = typedValue.data;
                if (showError) {
                    binding.tvError.setVisibility(View.VISIBLE);
                } else {
                    binding.tvError.setVisibility(View.GONE);
                }
                binding.dividerLine.setBackground(new ColorDrawable(colorValue));
            } else {
                // Without a validator, any non-empty text enables confirm, even text made only of
                // spaces.
                String billNumStr = s.toString();
                binding.btnConfirm.setEnabled(!TextUtils.isEmpty(billNumStr));
            }
        }
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setInputGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int getDialogYOffset() {
        return inputMode;
    }

    /**
     * With a validator set, empty text is not submitted; it is set to "" again, which re-runs the
     * watcher and disables confirm. Without a validator, empty text is submitted as "". Confirm
     * never dismisses the dialog.
     */
    private void onConfirmClick(View view) {
        if (TextUtils.isEmpty(binding.etInput.getText()) && validator != null) {
            binding.etInput.setText("");
            return;
        }

        // Trimmed, so "  12 " is submitted as "12" and whitespace-only text as "".
        String billNumberString = binding.etInput.getText().toString().trim();

        if (listener != null) {
            listener.onSubmit(billNumberString);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_dialog_config_information;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.btnCancel.setOnClickListener(cancelBtn -> dismissAllowingStateLoss());
        binding.tvExtra.setVisibility(showExtra ? View.VISIBLE : View.GONE);
        binding.tvSecondary.setVisibility(showSecondary ? View.VISIBLE : View.GONE);
        binding.etInput.setVisibility(showInput ? View.VISIBLE : View.GONE);
        binding.etInput.setGravity(gravity);
        binding.tvTitle.setText(title);
        binding.tvExtra.setText(description);
        binding.tvSecondary.setText(footer);
        // This state holds only until the watcher runs, and setTextOrEmpty below triggers it.
        binding.btnConfirm.setEnabled(this.confirmEnabled);
        if (inputType != null) {
            binding.etInput.setInputType(inputType);
        }

        if (inputFilters != null) {
            // Existing filters come first and the caller's follow: one layout filter plus two
            // given ones yields a three-element array.
            InputFilter[] oldFilters = binding.etInput.getFilters();
            InputFilter[] mixFilters = new InputFilter[oldFilters.length + inputFilters.length];
            System.arraycopy(oldFilters, 0, mixFilters, 0, oldFilters.length);
            System.arraycopy(inputFilters, 0, mixFilters, oldFilters.length, inputFilters.length);
            binding.etInput.setFilters(mixFilters);
        }

        // A null hint leaves the layout's hint in place.
        setHintText(binding.etInput, hint);

        // 错误提示默认和placeholder保持一样  如果回调中有传过来的错误提示则显示传过来的错误提示
        if (errorText != null) {
            binding.tvError.setText(errorText);
        } else if (hint != null) {
            binding.tvError.setText(hint);
        }
        // Attached before the default text is set, so that text is validated immediately.
        binding.etInput.addTextChangedListener(new ConfigInfoTextWatcher());
        if (keyListener != null) {
            binding.etInput.setKeyListener(keyListener);
        }
        // A null defaultText clears the input, which still fires the watcher.
        setTextOrEmpty(binding.etInput, defaultText);

        if (adjustSoftInput) {
            binding.etInput.requestFocus();
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题信息
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置输入框的hint文字
     *
     * @param hint 提示
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * 设置备注
     *
     * @param description 描述
     */
    public void setDescriptionText(String description) {
        this.description = description;
    }

    /**
     * 设置备注
     *
     * @param description 描述
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 设置默认显示文字
     *
     * @param defaultText 默认显示文字
     */
    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    /**
     * 设置输入框的inputType
     *
     * @param inputType 传入的inputType
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * 设置输入框的过滤器
     *
     * @param inputFilters 输入框的影响规则
     */
    public void setInputFilters(InputFilter[] inputFilters) {
        // Copies the array, so later writes to the caller's array have no effect. A null array
        // throws NullPointerException.
        this.inputFilters = new InputFilter[inputFilters.length];
        System.arraycopy(inputFilters, 0, this.inputFilters, 0, inputFilters.length);
    }

    /**
     * 设置是否允许自动获取焦点以及能否是现实软键盘
     *
     * @param adjustSoftInput
     */
    @Override
    public void setAdjustSoftInput(boolean adjustSoftInput) {
        // Read in onCreateView and initView, so it must be set before the view is created.
        this.adjustSoftInput = adjustSoftInput;
    }

    /**
     * 设置输入内容校验工具
     *
     * @param validator 校验工具
     */
    public void setValidator(ConfigInfoValidator validator) {
        this.validator = validator;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window gravity comes from dialogGravity, which defaults to centered.
        dialog.getWindow().setGravity(dialogGravity);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (adjustSoftInput) {
            // ADJUST_RESIZE resizes the window to make room for the soft keyboard.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return root;
    }

    public void setConfirmEnabled(boolean confirmEnabled) {
        this.confirmEnabled = confirmEnabled;
    }

    public void setListener(IdentificationDialog.IdentificationSubmitListener listener) {
        this.listener = listener;
    }

    public void setKeyListener(KeyListener listener) {
        keyListener = listener;
    }

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    public void setDialogGravity(int gravity) {
        this.dialogGravity = gravity;
    }

    public void setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
    }

    public void setShowSecondary(boolean showSecondary) {
        this.showSecondary = showSecondary;
    }

    public void setShowInput(boolean showInput) {
        this.showInput = showInput;
    }

    /**
     * Null text is ignored, so an unset hint never overwrites the layout's hint.
     */
    public final void setHintText(TextView textView, CharSequence text) {
        if (textView == null || text == null) {
            return;
        }
        textView.setHint(text);
    }

    /**
     * Null becomes "", so the text view is always reset.
     */
    public final void setTextOrEmpty(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        if (text == null) {
            textView.setText("");
            return;
        }
        textView.setText(text);
    }
}
