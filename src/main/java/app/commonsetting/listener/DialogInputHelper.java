/*
 * Builds and checks the text typed into a setting dialog's edit field. create picks one of four
 * modes from the setting data's dialog type and sets the limits, while the constructor and setters
 * set the field's input type and length filter. When isValid is called, validateInput reads the
 * trimmed text from getSettingResult, which is also normalised in number mode, and runs that
 * mode's checks. Each failed check writes one message to the DPEditText error and returns false.
 * The same getSettingResult value is exposed through the SettingResult interface.
 */
package app.commonsetting.listener;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Range;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.NumberUtils;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData.DialogType;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.edittext.DPEditText;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import app.configuration.functions.SelectionMenuHelper;
import app.dialog2.EditTextDialog;
import app.log.AppLogger;
import app.dalvilia.SettingResult;

public class DialogInputHelper implements SettingResult {
    public static final String TAG = "DialogInputHelper";

    /**
     * 对话框配置四种模式的输入方式
     */
    public static final int MODE_TEXT = 0; // 普通文本输入

    public static final int MODE_PASSWORD = 1; // 密码

    public static final int MODE_IP = 2; // IP地址

    public static final int MODE_NUMBER = 3; // 数值型

    /**
     * Minimum trimmed length for text and password modes; setMinLength ignores negative values.
     */
    public int minLength = 0;

    /**
     * Used both by the LengthFilter and by validateInput; create changes it only for text dialogs,
     * so the default of 30 also limits IP and number fields.
     */
    public int maxLength = 30;

    /**
     * Allowed numeric ranges, and a value passes if any one of them matches; null means no range
     * check, and a null entry accepts every value because isInRange treats it as unbounded.
     */
    public List<Range<Double>> valueRanges;

    /**
     * When false, which is the default, text and password input containing a character matched by
     * CHINESE_PATTERN fails validation.
     */
    public boolean supportChinese;

    /**
     * Whole-input pattern applied with String.matches; null or empty skips the check.
     */
    public String regex;

    /**
     * Shown when the regex fails and reused for the Chinese-character error; when empty, a generic
     * mismatch string is shown instead.
     */
    public String regexMismatchTips;

    /**
     * Maximum digits after the decimal point in number mode; setDecimalsCount clamps it to zero or
     * more.
     */
    public int decimalsCount = 3;

    public final Context context;
    public final DPEditText dpEditText;
    public final EditText editText;
    public final int mode;

    /**
     * Matches exactly one character from U+4E00 to U+9FA5; checkChineseChars tests each
     * single-character substring, so characters outside this range pass.
     */
    public static final Pattern CHINESE_PATTERN = Pattern.compile("^[\u4e00-\u9fa5]"); // 中文字符的 Unicode 范围

    /**
     * 初始化输入栏以及编辑栏中的数据
     *
     * @param context 上下文
     * @param dpEditText {@link DPEditText}
     * @param text 编辑栏中的数据
     */
    public DialogInputHelper(@NonNull Context context, DPEditText dpEditText, EditTextDialog mEditTextDialog, int mode, String text) {
        this.context = context;
        this.dpEditText = dpEditText;
        this.editText = dpEditText.getEditText();
        this.mode = mode;
        // text must be non-null, because its length is used to place the cursor after the last
        // character.
        editText.setText(text);
        editText.setSelection(text.length());
        editText.setHint(Kits.getString(R.string.site_hm_input_content_hint));
        editText.setHintTextColor(Kits.getColor(R.color.dp_color_tertiary));
        // Applies the mode's input type and a filter at the current maxLength (30 by default);
        // setMaxLength later replaces that filter.
        applyInputType();
    }

    /**
     * 判断数字是否在指定的范围内
     *
     * @param value 带判断的数字
     * @param range 目标范围
     * @return bool 是否在该范围内
     */
    public static boolean isInRange(double value, Range<Double> range) {
        // A null range sets no bound and so counts as a match; android.util.Range.contains is
        // inclusive at both ends, e.g. [0, 10] accepts both 0 and 10.
        if (Objects.isNull(range)) {
            return true;
        }
        return range.contains(value);
    }

    /**
     * 根据数据类型创建对应模式的输入辅助类
     *
     * @param context    上下文
     * @param dpEditText DPEditText
     * @param mEditTextDialog 提示框
     * @param data       配置列表的数据
     * @param text       内容数据
     */
    public static DialogInputHelper create(
            Context context, DPEditText dpEditText, EditTextDialog mEditTextDialog, ICommonSettingData data, String text) {
        DialogType dialogType = data.getDialogType();
        DialogInputHelper mDialogInputHelper;
        if (dialogType == DialogType.TEXT) {
            // The password flag only changes the mode; both modes share the length, regex and
            // Chinese-character checks.
            mDialogInputHelper = new DialogInputHelper(context, dpEditText, mEditTextDialog, data.isPassword() ? MODE_PASSWORD : MODE_TEXT, text);
            // setMaxLength reapplies the length filter; a non-positive value keeps the default of
            // 30.
            mDialogInputHelper.setMaxLength(data.getInputMaxLength());
            mDialogInputHelper.setMinLength(data.getInputMinLength());
            mDialogInputHelper.setSupportChinese(data.isSupportChineseCharacters());
            String regex = data.getInputRegex();
            String regexMismatchTips = data.getInputRegexMismatchTips();
            mDialogInputHelper.setRegex(regex, regexMismatchTips);
        } else if (dialogType == DialogType.NUMBER) {
            mDialogInputHelper = new DialogInputHelper(context, dpEditText, mEditTextDialog, MODE_NUMBER, text);
            // Order matters: setDecimalsCount may set a plain number type, which
            // applyNumberInputType then replaces with a signed one, so a count of zero still
            // allows a minus sign but not a dot.
            mDialogInputHelper.setDecimalsCount(data.getInputDecimalsCount());
            mDialogInputHelper.setValueRange(data.getInputValueRange());
            mDialogInputHelper.applyNumberInputType();
            String regex = data.getInputRegex();
            String regexMismatchTips = data.getInputRegexMismatchTips();
            mDialogInputHelper.setRegex(regex, regexMismatchTips);
        } else if (dialogType == DialogType.IP) {
            // IP dialogs keep the defaults, so only the address format and the 30-character filter
            // apply.
            mDialogInputHelper = new DialogInputHelper(context, dpEditText, mEditTextDialog, MODE_IP, text);
        } else {
            // Unknown types fall back to plain text with the defaults: length 0 to 30, no regex,
            // and Chinese characters rejected.
            mDialogInputHelper = new DialogInputHelper(context, dpEditText, mEditTextDialog, MODE_TEXT, text);
        }
        return mDialogInputHelper;
    }

    /**
     * 通用校验方法
     *
     * @return bool 输入数据是否合理
     */
    @Override
    public boolean isValid() {
        return validateInput();
    }

    /**
     * 根据类型校验字符串
     *
     * @return 返回数据是否合理
     */
    public boolean validateInput() {
        // The result is trimmed, so surrounding spaces neither count toward the length nor fail
        // the regex; in number mode it is also normalised first.
        String input = getSettingResult(); // 获取输入得到的文本
        int length = input.length(); // 获取输入字符串的长度
        if (mode == MODE_TEXT || mode == MODE_PASSWORD) {
            if (length < minLength) {
                dpEditText.setError(context.getString(com.velrotia.app.uikit.R.string.dialog_min_input_length_colon) + minLength);
                return false;
            }
            // A maxLength of 0 skips this check; setMaxLength never stores 0, so that case arises
            // only when the public field is written directly.
            if (maxLength != 0 && length > maxLength) {
                dpEditText.setError(getContext().getString(com.velrotia.app.uikit.R.string.dialog_max_input_length_colon) + maxLength);
                return false;
            }
            // 校验文本内容是否符合正则表达式
            if (!checkRegex(input, regex, regexMismatchTips)) {
                return false;
            }

            // The Chinese-character check runs last, after the regex, and only when Chinese input
            // is not allowed.
            if (supportChinese) {
                return true;
            }
            return checkChineseChars(input, regexMismatchTips); // 校验是否含有中文字符
        } else if (mode == MODE_IP) {
            if (!RegexUtils.checkIpAddress(input)) {
                dpEditText.setError(getContext().getString(com.velrotia.app.uikit.R.string.dialog_wrong_ip_input));
                return false;
            } else {
                return true;
            }
        } else if (mode == MODE_NUMBER) {
            return checkDecimalInput(input);
        }
        // Reached only when the mode is outside 0 to 3.
        return false;
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public Context getContext() {
        return context;
    }

    /**
     * 检查数值的小数位数和范围是否合理
     *
     * @param input 待校验数字
     * @return bool 是否合理
     */
    public final boolean checkDecimalInput(String input) {
        // getSettingResult returns an empty string for number text that does not parse, so such
        // input gets the required-content error here.
        if (TextUtils.isEmpty(input)) {
            dpEditText.setError(getContext().getString(com.velrotia.app.uikit.R.string.hint_the_input_content_is_required));
            return false;
        }
        // The decimal count is measured on normalised text: typing 1.2300 arrives as 1.23, two
        // digits, which passes with the default of 3, while 1.23456789 is first rounded to
        // 1.234568 and then fails.
        if (input.contains(".")) {
            if (decimalsCount == 0) {
                dpEditText.setError(getContext().getString(com.velrotia.app.uikit.R.string.dialog_please_input_integer));
                return false;
            }
            String decimalPart = input.substring(input.lastIndexOf(".") + 1);
            if (decimalPart.length() > decimalsCount) {
                dpEditText.setError(
                        getContext().getString(com.velrotia.app.uikit.R.string.dialog_max_input_decimal_count_x, decimalsCount));
                return false;
            }
        }

        if (valueRanges == null) {
            return true;
        }
        double inputDouble = StringUtils.strToDouble(input);
        // Counts the ranges that contain the value, and zero matches is a failure; e.g. ranges [0,
        // 10] and [20, 30] reject 15, and the error lists each non-null range as a space, the
        // lower bound, a dash and the upper bound.
        long result = valueRanges.stream().filter(range -> isInRange(inputDouble, range)).count();
        if (result == 0) {
            StringBuilder range = new StringBuilder();
            for (Range<Double> item : valueRanges) {
                if (item == null){
                    continue;
                }
                range.append(" ")
                        .append(NumberUtils.normalizeNumber(item.getLower()))
                        .append("-")
                        .append(NumberUtils.normalizeNumber(item.getUpper()));
            }
            dpEditText.setError(getContext().getString(com.velrotia.app.uikit.R.string.dialog_input_content_range_colon) + range.toString());
            return false;
        }
        // The regex sees the normalised text, e.g. 1.50 as typed arrives as 1.5.
        return checkRegex(input, regex, regexMismatchTips);
    }

    /**
     * 设置输入栏的属性
     */
    public final void applyInputType() {
        // Text and IP modes share a plain text keyboard; the IP format is enforced only in
        // validateInput.
        if (mode == MODE_TEXT || mode == MODE_IP) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (mode == MODE_PASSWORD) {
            // Password mode masks the input, adds the visibility toggle and turns off the field's
            // selection menu.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            dpEditText.enablePasswordToggle();
            SelectionMenuHelper.disableSelectionMenu(editText);
        } else {
            // Number mode, and any unknown mode, gets a signed decimal keyboard.
            editText.setInputType(
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        applyLengthFilter(); // 应用输入长度过滤器
    }

    /**
     * 获得配置文件的返回数据
     *
     * @return 输入框中的数据
     */
    @Override
    public String getSettingResult() {
        String result = editText.getText().toString().trim();
        // 数值模式下按英文格式规范化数字，最多保留6位小数
        if (mode == MODE_NUMBER && !TextUtils.isEmpty(result) && decimalsCount >= 0) {
            // The English locale with grouping off gives a dot separator and no thousands commas,
            // e.g. 1234.5 stays 1234.5 rather than 1,234.5.
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(6);
            double value = StringUtils.strToDouble(result, Double.NaN);
            // NaN marks text that did not parse; returning empty makes checkDecimalInput report it
            // as missing.
            if (Double.isNaN(value)) {
                return "";
            }
            String formatResult = numberFormat.format(value);
            // A trailing .0 is removed only when the formatted text differs from what was typed.
            if (!result.equals(formatResult) && formatResult.endsWith(".0")) {
                formatResult = formatResult.replace(".0", "");
            }
            return formatResult;
        }
        return result;
    }

    /**
     * 设置允许的小数精度
     *
     * @param count 小数点后的最大位数
     */
    public void setDecimalsCount(int count) {
        // 小于 0 时按 0 处理
        if (count < 0) {
            // Negative counts are treated as 0.
            count = 0;
        }
        // 如果DOT的最大输入精度为0，则字符不允许出现DOT
        if (count == 0) {
            // Zero decimals switches the field to plain digits; create then calls
            // applyNumberInputType, which adds the minus sign back.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        decimalsCount = count;
    }

    /**
     * 设置输入栏的属性
     * 设置是否允许输入负数、小数，若最大小数位为0，不可输入小数
     */
    public void applyNumberInputType() {
        if (decimalsCount == 0) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            AppLogger.info(TAG, "setAllowedSignedAndDecimalNumber " + "mMaxDecimalsCount = 0.");
        } else {  // 允许负号和小数点
            editText.setInputType(
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * 设置输入长度过滤器，避免超出上限的输入内容
     */
    public final void applyLengthFilter() {
        // Replaces any existing filters with a single LengthFilter at the current maxLength, so a
        // new limit takes effect only when this runs again.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
    }

    /**
     * 设置允许的最大字符长度
     *
     * @param maxLength 最大长度
     */
    public void setMaxLength(int maxLength) {
        // Non-positive values are ignored, and the previous limit stays.
        if (maxLength <= 0) {
            return;
        }
        this.maxLength = maxLength;
        applyLengthFilter();
    }

    /**
     * 设置允许的最小字符长度
     *
     * @param minLength 最小长度
     */
    public void setMinLength(int minLength) {
        // Negative values are ignored; 0 allows any length, including empty.
        if (minLength < 0) {
            return;
        }
        this.minLength = minLength;
    }

    /**
     * 设置允许输入的数值范围
     *
     * @param valueRanges 数值范围
     */
    public void setValueRange(List<Range<Double>> valueRanges) {
        // The reference is stored, so later changes to the caller's list affect validation.
        this.valueRanges =valueRanges;
    }

    /**
     * 设置是否支持中文
     *
     * @param isSupportChinese 是否支持
     */
    public void setSupportChinese(boolean isSupportChinese) {
        supportChinese = isSupportChinese;
    }

    /**
     * 设置输入的正则表达式以及不符合表达式的提示语
     *
     * @param regex 正则表达式
     * @param regexMismatchTips 不符合表达式的提示语
     */
    public void setRegex(String regex, String regexMismatchTips) {
        this.regex = regex;
        // The tips are also used as the Chinese-character error message.
        this.regexMismatchTips = regexMismatchTips;
    }

    /**
     * 判断是否存在中文字符
     *
     * @param input 输入的字符串
     * @param tips 禁止输入中文字符的提示
     */
    public final boolean checkChineseChars(String input, String tips) {
        boolean hasChinese = false;
        int length = input.length();
        for (int i = 0; i < length; i++) {
            // Each character is tested on its own, and the loop stops at the first match.
            if (CHINESE_PATTERN.matcher(input.substring(i, i + 1)).matches()) {
                hasChinese = true;
                break;
            }
        }
        if (hasChinese) {
            // The regex tips double as this message; when the tips are empty, the generic mismatch
            // text is used.
            dpEditText.setError(TextUtils.isEmpty(tips)
                    ? getContext().getString(com.velrotia.app.uikit.R.string.dialog_content_not_match) : tips);
        }
        return !hasChinese;
    }

    /**
     * 校验文本内容是否符合正则表达式
     *
     * @param input 输入的字符串
     * @param regex 正则表达式
     * @param regexMismatchTips 不符合表达式的提示语
     */
    public final boolean checkRegex(String input, String regex, String regexMismatchTips) {
        if (TextUtils.isEmpty(regex)) {
            return true;
        }

        // String.matches needs the whole input to match, e.g. the regex [0-9]+ rejects 12a.
        if (!input.matches(regex)) {
            // 正则校验
            if (TextUtils.isEmpty(regexMismatchTips)) {
                dpEditText.setError(getContext().getString(com.velrotia.app.uikit.R.string.dialog_content_not_match));
            } else {
                dpEditText.setError(regexMismatchTips);
            }
            return false;
        }
        return true;
    }
}
