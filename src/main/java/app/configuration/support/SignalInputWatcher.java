/*
 * Checks and reshapes what the user types into one EditText so that it fits a single configuration
 * signal. The constructor picks the keyboard input type from the signal's data type. On each
 * non-empty change, onTextChanged first strips a leading "00" for non-string types. It then
 * removes the characters just typed if they fail the signal's regex or, when no regex is set, the
 * data-type check. It trims float input to the signal's precision. Finally it colours the text
 * normal or red, depending on whether the value, or the length for strings, lies within the
 * signal's value range. When this watcher is attached to editText, each setText call here runs
 * onTextChanged again with the new text.
 */
package app.configuration.support;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.configuration.R;
import app.format.RangeChecker;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalDataType;

/**
 * TextWatcher 实现类，用于监控和处理文本输入变化。
 */
public class SignalInputWatcher implements TextWatcher {

    /**
     * Only one character is dropped per pass. For example, "007" becomes "07", and "07" no longer
     * starts with this prefix.
     */
    public static final String LEADING_ZEROS = "00";

    public final ConfigSignalInfo signalInfo;

    public final EditText editText;

    public final Context context;


    /**
     * 构造函数
     *
     * @param context     上下文
     * @param editText    当前EditText
     * @param signalInfo  用于存储信号信息的对象。
     */
    public SignalInputWatcher(Context context, EditText editText, ConfigSignalInfo signalInfo) {
        this.context = context;
        this.editText = editText;
        this.signalInfo = signalInfo;
        updateInputType();
    }

    /**
     * Data types not listed here, including null, keep the EditText's current input type.
     */
    public final void updateInputType() {
        if (signalInfo.getDataType() == SignalDataType.FLOAT) {
            editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        } else if (signalInfo.getDataType() == SignalDataType.INT) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (signalInfo.getDataType() == SignalDataType.UINT
                || signalInfo.getDataType() == SignalDataType.UINT32) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (signalInfo.getDataType() == SignalDataType.STRING) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (signalInfo.getDataType() == SignalDataType.PASSWORD) {
            editText.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 输入前处理，不需要特殊逻辑
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        SignalDataType dataType = signalInfo.getDataType();
        String inputData = s.toString();
        // 去掉首位00
        if (dataType != SignalDataType.STRING && inputData.length() > 1
                && inputData.startsWith(LEADING_ZEROS)) {
            // The rest of the checks are skipped here; they run on the next pass, which is
            // triggered by setText inside removeLeadingZeros.
            removeLeadingZeros(inputData);
            return;
        }
        // 优先使用正则信息进行处理
        if (!TextUtils.isEmpty(signalInfo.getRegex())) {
            // When a regex is set it takes priority, and the data-type filter is not applied.
            inputData = filterBasedOnRegex(start, count, inputData);
        } else {
            // 过滤输入内容
            inputData = filterInput(dataType, inputData, start, count);
        }

        // 处理浮点数的小数点位数
        if (dataType == SignalDataType.FLOAT) {
            // Trimmed text is written straight to the field; the local inputData used for the
            // range check below keeps the untrimmed value.
            limitDecimalPlaces(signalInfo.getPrecision(), inputData);
        }
        // Strings are judged by their length against the value range, and all other types by their
        // value.
        boolean isMatched = dataType == SignalDataType.STRING
                ? RangeChecker.isLengthInRange(inputData, signalInfo.getValueRange())
                : isValueValid(inputData);
        editText.setTextColor(ContextCompat.getColor(context,
                isMatched ? R.color.color_333 : R.color.color_red));
    }

    /**
     * 去除数据开头的00
     *
     * @param input 原数据
     * @return 处理后数据
     */
    private String removeLeadingZeros(String input) {
        // substring(1) removes exactly one character. For example, "005" becomes "05".
        input = input.substring(1);
        editText.setText(input);
        editText.setSelection(input.length());
        return input;
    }

    /**
     * 基于正则表达式过滤输入内容
     *
     * @param start     光标在文本中的起始位置
     * @param count     光标位置的替换的文本个数
     * @param inputData 输入的数据
     * @return 过滤后的数据
     */
    private String filterBasedOnRegex(int start, int count, String inputData) {
        // On a mismatch, the keyboard is hidden, the signal's regex tip is shown, and the
        // characters inserted at start are removed.
        if (!RegexUtils.regexMatch(signalInfo.getRegex(), inputData)) {
            Kits.hideSoftInputFromWindow(editText, 0);
            Toast.makeText(context, signalInfo.getRegexTip(), Toast.LENGTH_LONG)
                    .show();
            inputData = removeCharAt(start, count, inputData);
        }
        return inputData;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入变化后处理，不需要特殊逻辑
    }

    /**
     * 判断当前数值是否合法
     *
     * @param value 当前数据
     * @return 是否合法
     */
    public boolean isValueValid(String value) {
        // Whether the value is valid is decided entirely by RangeChecker against the signal's
        // value range string.
        return RangeChecker.isInRange(value, signalInfo.getValueRange());
    }


    /**
     * 移除指定位置和数量的字符
     *
     * @param start     起始位置
     * @param count     移除字符数量
     * @param inputData 输入数据
     * @return 移除后的数据
     */
    public String removeCharAt(int start, int count, String inputData) {
        // 移除输入的非法字符
        inputData = inputData.substring(0, start) + inputData.substring(start + count);
        // Removes the count characters inserted at start, then moves the cursor to the end. For
        // example, typing "a" at start 2 in "12a" leaves "12".
        editText.setText(inputData);
        editText.setSelection(editText.getText().length());
        return inputData;
    }


    /**
     * 过滤和处理输入内容
     *
     * @param dataType  数据类型
     * @param inputData 输入内容
     * @param start     输入位置
     * @param count     字符长度
     * @return 处理后的内容
     */
    public String filterInput(SignalDataType dataType, String inputData, int start, int count) {
        // A null type means no filtering is done, and the text is returned unchanged.
        if (dataType == null) {
            return inputData;
        }
        // The check is keyed by the enum constant's name, and only a match leads to the removals
        // below.
        if (RegexUtils.isMatched(dataType.name(), inputData)) {
            // 特殊处理字符串类型
            if (dataType == SignalDataType.STRING) {
                Kits.hideSoftInputFromWindow(editText, 0);
                Toast.makeText(context, R.string.no_input_character,
                        Toast.LENGTH_SHORT).show();
                inputData = removeCharAt(start, count, inputData);
            }
            // 处理浮点类型的非法字符
            if (dataType == SignalDataType.FLOAT && inputData.contains(".")) {
                // For FLOAT, a match on text that already contains "." removes the characters just
                // inserted.
                inputData = removeCharAt(start, count, inputData);
            }
        }
        return inputData;
    }

    /**
     * 按精度截断小数部分
     *
     * @param precision 小数位数
     * @param inputData 输入数据
     */
    public final void limitDecimalPlaces(String precision, String inputData) {
        // An empty or "0" precision means no truncation. A precision that is not numeric makes
        // parseInt below throw NumberFormatException.
        if (TextUtils.isEmpty(precision) || precision.equals("0")) {
            return;
        }
        if (inputData.contains(".")) {
            int precisionInt = Integer.parseInt(precision);
            // This is the kept length: the index of the dot plus the precision plus 1. For
            // example, "3.14159" with precision "2" gives 1 + 2 + 1 = 4, which keeps "3.14".
            int length = inputData.indexOf(".") + precisionInt + 1;
            // If the text is already within the precision, nothing is written back, which avoids
            // another setText and the pass it would trigger.
            if (length >= inputData.length()) {
                return;
            }
            inputData = inputData.substring(0, length);
            editText.setText(inputData);
            editText.setSelection(inputData.length());
        }
    }

}
