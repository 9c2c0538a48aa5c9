/*
 * Shows a numeric entry dialog that checks the typed value against an optional min/max range and
 * an optional NumberInfoValidator. Setters fill public fields that initView copies into the shared
 * information layout, taking the input hint and error text from the range when one is configured.
 * NumberInfoTextWatcher re-evaluates every edit: it combines isOutOfRange, the validator and
 * hasEdgeSeparator to decide the confirm state. It then calls updateTextColor and
 * updateHintForRange to set the error line, the divider color and the range message. Confirm hands
 * the trimmed text to the NumberInfoSubmitListener, and cancel dismisses the dialog.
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

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.numberformat.NumberFormatUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

/**
 * 数字输入 数据校验
 */
public class NumberInfoDialog extends BaseBindingDialogFragment<CfgDialogConfigInformationBinding> {
    public CharSequence title;
    /**
     * Starts as "", so tvDescription stays hidden unless a description is set.
     */
    public CharSequence description = "";
    /**
     * Shown in tvExtra, not as the input's hint. setHint and setSecondaryHint both set it.
     */
    public CharSequence hint;
    /**
     * Shown in tvSecondary, which is visible only when showSecondary is true.
     */
    public CharSequence secondaryText;
    /**
     * initView puts this into the input as its starting text. Null leaves the input empty.
     */
    public CharSequence errorText;
    public KeyListener keyListener;
    /**
     * Used as the input hint and error text only when no range is configured.
     */
    public CharSequence defaultText;

    public boolean showExtra;
    public boolean showSecondary;
    public int gravity = Gravity.CENTER_VERTICAL | Gravity.END;
    public int dialogGravity = Gravity.CENTER;
    /**
     * Reported by getDialogYOffset as the dialog's vertical offset.
     */
    public int mode;
    /**
     * Bounds are inclusive. When both are 0, no range is configured (see isRangeConfigured).
     */
    public float maxValue;
    public float minValue;
    /**
     * String resource that is formatted with the range text to build the range message; 0 means
     * none.
     */
    public int messageResId;
    /**
     * When non-empty, it replaces the messageResId-based range message.
     */
    public String customMessage;
    /**
     * maxHint shows on the error line above maxValue and minHint below minValue. Either one, when
     * empty, falls back to the range message.
     */
    public String maxHint;
    public String minHint;

    public NumberInfoSubmitListener submitListener;
    public boolean confirmEnabled = true;
    public Integer inputType;
    /**
     * Applied only when inputType is null.
     */
    public Integer rawInputType;
    public InputFilter[] inputFilters;
    public NumberInfoValidator validator;

    /**
     * 内容范围校验工具
     */
    public interface NumberInfoValidator {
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
    public interface NumberInfoSubmitListener {
        /**
         * 确认按钮点击
         *
         * @param content 输入的内容
         */
        void onSubmit(String content);
    }

    public class NumberInfoTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text with a validator set: confirm is disabled, the error is hidden and the
            // divider keeps its normal color.
            if (validator != null) {
                if (Kits.isEmptySting(s.toString())) {
                    binding.btnConfirm.setEnabled(false);
                    binding.tvError.setVisibility(View.GONE);
                    // Highlighting needs both flags to be true, so passing false keeps the error
                    // hidden.
                    updateTextColor(true, false);
                    return;
                }
                // Failing the range check or the validator counts as an error. With min 1 and max
                // 10, "12" fails even if the validator accepts it.
                boolean validate = isOutOfRange(s) || validator.validate(s);
                // True when the text neither starts nor ends with '.' or ','.
                boolean isInvalidSeparatorTemp = !hasEdgeSeparator(s);
                boolean needShowErrColor = validate && !TextUtils.isEmpty(s.toString());
                // Confirm needs no edge separator and no error. With a range of 1 to 10, "5"
                // enables it, while "5." and "12" disable it.
                binding.btnConfirm.setEnabled(isInvalidSeparatorTemp && !needShowErrColor ? true : false);
                // "12" shows the error line; "5." keeps it hidden because its separator flag is
                // false.
                updateTextColor(needShowErrColor, isInvalidSeparatorTemp);
                updateHintForRange(s);
            } else {
                // Without a validator no range check runs, and any non-empty text enables confirm.
                String newWatchStr = s.toString();
                if (!TextUtils.isEmpty(newWatchStr)) {
                    binding.btnConfirm.setEnabled(true);
                } else {
                    binding.btnConfirm.setEnabled(false);
                }
            }
        }
    }

    /**
     * Empty text counts as having no edge separator.
     */
    public final boolean hasEdgeSeparator(Editable s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        String newWatchStr = s.toString();
        boolean isInvalidSeparatorTemp =
                Kits.multiOrLogical(newWatchStr.startsWith("."), newWatchStr.endsWith("."),
                        newWatchStr.startsWith(","), newWatchStr.endsWith(","));
        return isInvalidSeparatorTemp;

    }

    public final boolean isOutOfRange(Editable kk) {
        if (TextUtils.isEmpty(kk)) {
            return true;
        }
        // The text passes through NumberFormatUtils.getOrgNumber before parsing, and the double is
        // narrowed to float to match the bounds. A value equal to a bound is in range, so "10"
        // with max 10 passes.
        float curValue = (float) Kits.parseDouble(NumberFormatUtils.getOrgNumber(kk.toString()), 0.0);
        return curValue < minValue || curValue > maxValue;
    }

    public final boolean isRangeConfigured() {
        // False only when both bounds are 0, as they are when never set. Min 0 with max 100 counts
        // as configured.
        return minValue != maxValue || minValue != 0f;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setInputGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getDialogYOffset() {
        return mode;
    }

    /**
     * With a validator set, empty text is reset to "" and not submitted; without one, "" is
     * submitted. The dialog stays open either way.
     */
    public final void onConfirmClick() {
        if (TextUtils.isEmpty(binding.etInput.getText()) && validator != null) {
            binding.etInput.setText("");
            return;
        }

        String numberString = binding.etInput.getText().toString().trim();

        if (submitListener != null) {
            submitListener.onSubmit(numberString);
        }
    }

    private void onCancelClickInternal(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_dialog_config_information;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.btnCancel.setOnClickListener(this::onCancelClickInternal);
        binding.btnConfirm.setOnClickListener(v -> onConfirmClick());
        binding.tvExtra.setVisibility(showExtra ? View.VISIBLE : View.GONE);
        binding.tvSecondary.setVisibility(showSecondary ? View.VISIBLE : View.GONE);
        binding.etInput.setGravity(gravity);
        binding.tvTitle.setText(title);
        // Hidden when the description is empty, as it is with the default "".
        binding.tvDescription.setVisibility(Kits.isEmptySting(String.valueOf(description)) ? View.GONE : View.VISIBLE);
        binding.tvDescription.setText(description);
        binding.tvExtra.setText(hint);
        binding.tvSecondary.setText(secondaryText);
        binding.btnConfirm.setEnabled(confirmEnabled);
        // inputType takes precedence; rawInputType applies only when inputType is null.
        if (inputType != null) {
            binding.etInput.setInputType(inputType);
        } else if (rawInputType != null) {
            binding.etInput.setRawInputType(rawInputType);
        }

        if (inputFilters != null) {
            // Existing filters come first and the caller's are appended after them.
            InputFilter[] oldFilters = binding.etInput.getFilters();
            InputFilter[] mixFilters = new InputFilter[oldFilters.length + inputFilters.length];
            System.arraycopy(oldFilters, 0, mixFilters, 0, oldFilters.length);
            System.arraycopy(inputFilters, 0, mixFilters, oldFilters.length, inputFilters.length);
            binding.etInput.setFilters(mixFilters);
        }

        // With a range, the input hint is the range text. Min 1 and max 10 give formatValue("1.0",
        // 1), then the separator string, then formatValue("10.0", 1). Without a range the hint is
        // defaultText, and null leaves the layout's hint.
        setHintText(binding.etInput, isRangeConfigured() ? buildRangeText() : defaultText);

        // 错误提示默认和placeholder保持一样  如果回调中有传过来的错误提示则显示传过来的错误提示
        if (isRangeConfigured()) {
            String rangeMessage = buildRangeMessage();
            if (!TextUtils.isEmpty(rangeMessage)) {
                binding.tvError.setText(rangeMessage);
            }
        } else if (defaultText != null) {
            binding.tvError.setText(defaultText);
        }
        // Attached before the starting text is set, so the watcher evaluates that text
        // immediately.
        binding.etInput.addTextChangedListener(new NumberInfoTextWatcher());
        if (keyListener != null) {
            binding.etInput.setKeyListener(keyListener);
        }
        // Fires the watcher, which can override the confirmEnabled state applied above.
        setTextOrEmpty(binding.etInput, errorText);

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
     * 设置附加说明文字
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * 设置附加说明文字
     */
    public void setSecondaryHint(String hint) {
        // Sets the same field as setHint.
        this.hint = hint;
    }

    /**
     * 设置最大值
     */
    public void setMaxValue(float value) {
        this.maxValue = value;
    }

    /**
     * 设置最小值
     */
    public void setMinValue(float value) {
        this.minValue = value;
    }

    /**
     * 设置备注
     */
    public void setDescriptionText(String description) {
        this.description = description;
    }

    /**
     * 设置二级备注
     */
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    /**
     * 设置未配置范围时输入框的hint文字及错误提示
     *
     * @param defaultText hint文字
     */
    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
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
    public void setValidator(NumberInfoValidator validator) {
        this.validator = validator;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window gravity comes from dialogGravity, so setDialogGravity must run before the dialog
        // is created.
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

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setRawInputType(int rawInputType) {
        this.rawInputType = rawInputType;
    }

    public void setSubmitListener(NumberInfoSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setDialogGravity(int gravity) {
        this.dialogGravity = gravity;
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public void setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
    }

    public void setShowSecondary(boolean showSecondary) {
        this.showSecondary = showSecondary;
    }

    public void setMessageResId(int resId) {
        this.messageResId = resId;
    }

    public void setCustomMessage(String message) {
        this.customMessage = message;
    }

    public void setMaxHint(String hint) {
        this.maxHint = hint;
    }

    public void setMinHint(String hint) {
        this.minHint = hint;
    }

    /**
     * Below minValue the error line shows minHint, and above maxValue it shows maxHint; each falls
     * back to the range message when empty. Within range the chosen text is "", so tvError keeps
     * its current text. With min 1 and max 10, "0.5" shows minHint, "15" shows maxHint and "5"
     * changes nothing.
     */
    public final void updateHintForRange(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            return;
        }
        double number = Kits.parseDouble(NumberFormatUtils.getOrgNumber(editable.toString()), 0.0);
        String hintText = buildRangeMessage();
        if (number < minValue) {
            if (!TextUtils.isEmpty(minHint)) {
                hintText = minHint;
            }
        } else if (number > maxValue) {
            if (!TextUtils.isEmpty(maxHint)) {
                hintText = maxHint;
            }
        } else {
            hintText = "";
        }
        if (!TextUtils.isEmpty(hintText)) {
            binding.tvError.setText(hintText);
        }
    }

    /**
     * Highlights only when both flags are true: the error line becomes visible and the divider
     * takes themeColorError. Otherwise the error is hidden and the divider takes themeDividerBg.
     * Without a context, the method returns before changing anything.
     */
    public final void updateTextColor(boolean showError, boolean isInvalidSeparator) {
        boolean highlight = showError && isInvalidSeparator;
        int colorId = highlight ? R.attr.themeColorError : R.attr.themeDividerBg;
        TypedValue typedValue = new TypedValue();
        Context context = getContext();
        if (context == null) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(colorId, typedValue, true);
        int colorValue = typedValue.data;
        if (highlight) {
            binding.tvError.setVisibility(View.VISIBLE);
        } else {
            binding.tvError.setVisibility(View.GONE);
        }
        binding.dividerLine.setBackground(new ColorDrawable(colorValue));
    }

    /**
     * A non-empty customMessage takes precedence. Otherwise messageResId is formatted with
     * buildRangeText, or the result is "" when messageResId is 0.
     */
    public final String buildRangeMessage() {
        String rangeMessage = messageResId != 0
                ? Kits.getString(messageResId, buildRangeText())
                : "";

        return !TextUtils.isEmpty(customMessage)
                ? customMessage
                : rangeMessage;
    }

    /**
     * Each bound is formatted from its float string form, so 1f enters formatValue as "1.0".
     */
    public final String buildRangeText() {
        return NumberFormatUtils.formatValue(String.valueOf(minValue), 1)
                + Kits.getString(R.string.uikit_number_limit_seprator)
                + NumberFormatUtils.formatValue(String.valueOf(maxValue), 1);
    }

    /**
     * Null text is ignored, so the layout's hint stays.
     */
    private void setHintText(TextView textView, CharSequence text) {
        if (textView == null || text == null) {
            return;
        }
        textView.setHint(text);
    }

    /**
     * Null becomes "", so the input is always reset.
     */
    private void setTextOrEmpty(TextView textView, CharSequence text) {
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
