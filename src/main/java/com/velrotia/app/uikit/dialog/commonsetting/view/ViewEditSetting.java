/*
 * Builds a text field with an error line beneath it and checks the trimmed text on demand. Callers
 * create it with a mode, then set the limits (lengths, Chinese characters, decimals, ranges,
 * regex) and, for numbers, call applyNumberConfig. isValid runs the checks for the mode, writes
 * the first error into errorView and shows or hides that line; getSettingResult hands back the
 * trimmed text.
 */
package com.velrotia.app.uikit.dialog.commonsetting.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Range;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrotia.app.uikit.R;

import java.util.List;
import java.util.regex.Pattern;

import app.dalvilia.SettingResult;

/**
 * 通用设置弹窗的输入视图: a text field with its error line. Mode 0 is plain text, 1 a password, 2
 * free text (no checks), 3 a number checked against its ranges and decimals.
 */
public class ViewEditSetting extends LinearLayout implements SettingResult {
    public static final int MODE_PASSWORD = 1;
    public static final int MODE_TEXT = 2;
    public static final int MODE_NUMBER = 3;
    /**
     * Matches one character of the common CJK ideograph block; find() rejects a value that holds
     * any such character when they are not supported.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4E00-\u9FA5]");

    public final EditText editText;
    public final TextView errorView;
    public final int mode;
    /**
     * A null or empty regex skips the pattern check; regexTips, when set, replaces the generic
     * error shown when the pattern fails.
     */
    public String regex;
    public String regexTips;
    private int maxLength;
    private int minLength;
    private boolean supportChineseCharacters;
    private int maxDecimalsCount;
    private List<Range<Double>> numRanges;

    public ViewEditSetting(Context context, int mode, String content, boolean showSoftInput) {
        super(context);
        setOrientation(VERTICAL);
        this.mode = mode;
        editText = new EditText(context);
        editText.setText(content);
        if (mode == MODE_PASSWORD) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        errorView = new TextView(context);
        errorView.setVisibility(View.GONE);
        addView(editText);
        addView(errorView);
        if (showSoftInput) {
            editText.requestFocus();
        }
    }

    /**
     * Zero or less leaves typing unlimited and turns the upper length check off; a positive value
     * also replaces any input filters the field already had.
     */
    public void setInputMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
    }

    public void setInputMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setSupportChineseCharacters(boolean supportChineseCharacters) {
        this.supportChineseCharacters = supportChineseCharacters;
    }

    public void setAllowedMaxDecimalsCount(int maxDecimalsCount) {
        this.maxDecimalsCount = maxDecimalsCount;
    }

    public void setNumInputRange(List<Range<Double>> numRanges) {
        this.numRanges = numRanges;
    }

    /**
     * Number input: a signed decimal keyboard when decimals are allowed, a signed integer one
     * otherwise.
     */
    public void applyNumberConfig() {
        // Reads maxDecimalsCount, so call it after setAllowedMaxDecimalsCount; called earlier, it
        // gives the integer keyboard.
        int type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        editText.setInputType(maxDecimalsCount > 0 ? type | InputType.TYPE_NUMBER_FLAG_DECIMAL : type);
    }

    @Override
    public boolean isValid() {
        String error = findError(getSettingResult());
        errorView.setText(error);
        errorView.setVisibility(error == null ? View.GONE : View.VISIBLE);
        return error == null;
    }

    /**
     * Returns the first error text, or null when the value passes. Example with minLength 6 and
     * maxLength 12: "abc" is 3 characters long and gets the length error before the Chinese and
     * regex checks run.
     */
    private String findError(String value) {
        if (mode == MODE_TEXT) {
            return null;
        }
        if (mode == MODE_NUMBER) {
            return isNumberInRange(value) ? matchRegex(value) : rangeError();
        }
        if (value.length() < minLength || (maxLength > 0 && value.length() > maxLength)) {
            return getContext().getString(R.string.uikit_pwd_x_to_x_length, minLength, maxLength);
        }
        if (!supportChineseCharacters && CHINESE.matcher(value).find()) {
            return getContext().getString(R.string.cfg_invalid_input_error);
        }
        return matchRegex(value);
    }

    private String matchRegex(String value) {
        if (TextUtils.isEmpty(regex) || value.matches(regex)) {
            return null;
        }
        return TextUtils.isEmpty(regexTips) ? getContext().getString(R.string.cfg_invalid_input_error) : regexTips;
    }

    /**
     * Text that does not parse, or has more digits after the dot than allowed, fails like an
     * out-of-range number. Example with maxDecimalsCount 2 and ranges [0, 10] and [20, 30]: "3.14"
     * passes, "3.145" has 3 decimals and fails, and "15" is in neither range and fails.
     * Range.contains includes both ends, so "10" passes.
     */
    private boolean isNumberInRange(String value) {
        double number;
        try {
            number = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return false;
        }
        int dot = value.indexOf('.');
        if (dot >= 0 && value.length() - dot - 1 > maxDecimalsCount) {
            return false;
        }
        // With no ranges, any number that parsed and has an allowed count of decimals is accepted.
        if (numRanges == null || numRanges.isEmpty()) {
            return true;
        }
        for (Range<Double> range : numRanges) {
            if (range != null && range.contains(number)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also shown for unparsable text and for too many decimals; without ranges, the list part of
     * the message is empty.
     */
    private String rangeError() {
        return getContext().getString(R.string.uikit_input_range_error, numRanges == null ? "" : numRanges.toString());
    }

    @Override
    public String getSettingResult() {
        return editText.getText().toString().trim();
    }
}
