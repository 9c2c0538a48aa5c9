/*
 * Shows a confirm dialog with a single text field and checks its text against an optional regex
 * before the base dialog's confirm listener runs. The field is set up in onMsgLayoutInflated from
 * the initial text, hint, input type and extra filters stored by the constructors and setters. For
 * that reason, setMaxLength and setInputFilters only take effect if called before that layout is
 * inflated. onStart switches the dialog window to adjust-resize so the soft keyboard resizes it.
 */
package app.timepicker;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.InputLayout;

import java.util.Optional;
import java.util.regex.Pattern;

/**
 * 输入对话框类
 *
 */
public class InputDialog extends CommonDialog2 {
    public final String initialText;

    /**
     * When null, any text passes on confirm.
     */
    public final Pattern validationPattern;

    public EditText inputEdit;

    public InputLayout inputLayout;

    public final String errorMessage;

    public String hint;

    /**
     * -1 keeps the input type from the layout, because only values above zero are applied.
     */
    public int inputType = -1;

    public InputFilter[] inputFilters;

    /**
     * Leaves hint null and inputType at -1, so the layout's own hint and input type are used.
     */
    public InputDialog(String init, Pattern pattern, String error) {
        super("");
        this.initialText = init;
        this.validationPattern = pattern;
        this.errorMessage = error;
    }

    public InputDialog(String init, Pattern pattern, String error, String hintMsg, int newInputType) {
        super("");
        this.initialText = init;
        this.validationPattern = pattern;
        this.errorMessage = error;
        this.hint = hintMsg;
        this.inputType = newInputType;
    }

    /**
     * 获取输入框表单
     *
     * @return 输入框
     */
    public EditText getInputEdit() {
        return inputEdit;
    }

    /**
     * 获取输入框文本
     *
     * @return 输入框文本
     */
    public String getInputText() {
        // Needs inputEdit, which is only set once onMsgLayoutInflated has run.
        return inputEdit.getText().toString();
    }

    /**
     * The pattern must match the whole text, since matches is used rather than find; for example
     * "[0-9]+" rejects "12a". On a mismatch the error is shown and the listener is not called. On
     * a match, an absent listener is simply skipped.
     */
    public final void onConfirmClick(View view) {
        if (validationPattern != null && !validationPattern.matcher(getInputText()).matches()) {
            inputLayout.setError(errorMessage);
            return;
        }
        Optional.ofNullable(getConfirmListener()).ifPresent(new ConfirmConsumer());
    }

    /**
     * Shares the inputFilters field with setInputFilters, so whichever is called last wins.
     */
    public void setMaxLength(int maxTextLength) {
        inputFilters = new InputFilter[]{new InputFilter.LengthFilter(maxTextLength)};
    }

    @Override
    public int getMsgLayoutId() {
        return R.layout.uikit_input_dialog_layout;
    }

    @Override
    public void bindButtonClicks(Button positiveButton, Button negativeButton) {
        super.bindButtonClicks(positiveButton, negativeButton);
        // Confirm is bound to the negative button, replacing the listener the base call just set
        // on it.
        negativeButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onMsgLayoutInflated(View msgLayoutView) {
        inputLayout = msgLayoutView.findViewById(R.id.input_dialog_et_layout);
        inputEdit = msgLayoutView.findViewById(R.id.input_dialog_et);
        inputEdit.setText(initialText);
        inputEdit.setHint(hint);
        if (inputType > 0) {
            inputEdit.setInputType(inputType);
        }
        // Extra filters go after the field's existing ones; for example, one existing filter plus
        // one length filter gives an array of two.
        if (inputFilters != null) {
            InputFilter[] filters = inputEdit.getFilters();
            InputFilter[] newInputFilters = new InputFilter[filters.length + inputFilters.length];
            System.arraycopy(filters, 0, newInputFilters, 0, filters.length);
            System.arraycopy(inputFilters, 0, newInputFilters, filters.length, inputFilters.length);
            inputEdit.setFilters(newInputFilters);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_common_dialog_ux2_msg;
    }

    @Override
    public void onStart() {
        super.onStart();
        // If there is no dialog or no window, nothing is adjusted.
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .ifPresent(new SoftInputConsumer());
    }

    /**
     * 调整窗口的软输入模式。
     *
     * @param window 需要调整的窗口。
     */
    public static void applySoftInputMode(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void adjustWindowForInput(Window window) {
        applySoftInputMode(window);
    }

    /**
     * 设置输入过滤
     *
     * @param inputFilter inputFilter
     */
    public void setInputFilters(InputFilter[] inputFilter) {
        // Copies the array, so later edits to the caller's array do not change the filters applied
        // at inflation.
        inputFilters = new InputFilter[inputFilter.length];
        System.arraycopy(inputFilter, 0, inputFilters, 0, inputFilter.length);
    }

    /**
     * 展示错误提示
     *
     * @param errorMsg  提示内容
     */
    public void showError(String errorMsg) {
        // An empty message falls back to the errorMessage given to the constructor.
        inputLayout.setError(StringUtils.isEmptySting(errorMsg) ? errorMessage : errorMsg);
    }
}
