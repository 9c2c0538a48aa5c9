/*
 * Validates text typed into a DPEditText against a setting item's constraints, and on the first
 * failed check sets an error message on the field and returns false. validateInput handles empty
 * input first, then checkInputByType checks length, regex and dialog type. NUMBER input goes on to
 * checkNumberInput, and TEXT input that may not hold Chinese characters goes on to
 * checkNoChineseChars. A null dialog type skips every check after the empty-input step.
 */
package app.battery.input;

import android.text.TextUtils;
import android.util.Range;

import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.NumberUtils;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.site.common.R;
import com.velrotia.jalrevia.edittext.DPEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class InputUtils {
    /**
     * Matches one character in the CJK ideograph range U+4E00 to U+9FA5, and is applied to
     * single-character substrings.
     */
    public static final Pattern CHINESE_PATTERN = Pattern.compile("^[一-龥]");
    public static final String TAG = "InputUtils";

    /**
     * A null range counts as a match, so a range list that holds a null accepts every value.
     */
    public static boolean isInRange(double signalValue, Range range) {
        return range == null || range.contains(Double.valueOf(signalValue));
    }

    /**
     * Returns a new mutable list on each call.
     */
    public static List<String> getRangeSignalIds() {
        return new ArrayList(Arrays.asList("4400", "4410", "4420", "4430", "4440", "4450"));
    }

    public static boolean checkNumberInput(ICommonSettingData signalBean, String input, DPEditText mEtInput) {
        int inputDecimalsCount = signalBean.getInputDecimalsCount();
        AppLogger.info(TAG, "isNumberValid inputDecimalsCount: " + inputDecimalsCount);
        // Checks run in this order: trailing dot, disallowed decimals, too many decimals, then
        // range. Decimals are counted after the last dot, so "3.145" with a decimals count of 2
        // fails.
        if (input.endsWith(".")) {
            mEtInput.setError(Kits.getString(R.string.dialog_wrong_ip_input, Integer.valueOf(inputDecimalsCount)));
            return false;
        }
        if (input.contains(".")) {
            if (inputDecimalsCount == 0) {
                mEtInput.setError(Kits.getString(R.string.dialog_please_input_integer));
                return false;
            }
            int decimalsLength = input.substring(input.lastIndexOf(".") + 1).length();
            AppLogger.info(TAG, "isNumberValid decimalsLength: " + decimalsLength);
            if (decimalsLength > inputDecimalsCount) {
                mEtInput.setError(Kits.getString(R.string.dialog_max_input_decimal_count_x, Integer.valueOf(inputDecimalsCount)));
                return false;
            }
        }
        double inputValue = StringUtils.strToDouble(input);
        List inputValueRange = signalBean.getInputValueRange();
        if (Kits.isEmpty(inputValueRange)) {
            return true;
        }
        // The value must lie in at least one of the allowed ranges.
        if (inputValueRange.stream().filter(range -> isInRange(inputValue, (Range) range)).count() == 0L) {
            StringBuilder sb = new StringBuilder();
            for (Range range : (List<Range>) inputValueRange) {
                if (range == null) {
                    continue;
                }
                sb.append(" ");
                sb.append(NumberUtils.normalizeNumber(((Double) range.getLower()).doubleValue()));
                sb.append("-");
                sb.append(NumberUtils.normalizeNumber(((Double) range.getUpper()).doubleValue()));
            }
            mEtInput.setError(Kits.getString(R.string.dialog_input_content_range_colon) + sb);
            return false;
        }
        return true;
    }

    /**
     * Tests each character separately and stops at the first match.
     */
    public static boolean checkNoChineseChars(String input, DPEditText mEtInput, String inputRegexMismatchTips) {
        int i = 0;
        while (i < input.length()) {
            if (CHINESE_PATTERN.matcher(input.substring(i, i + 1)).matches()) {
                mEtInput.setError(inputRegexMismatchTips);
                return false;
            }
            i++;
        }
        return true;
    }

    public static boolean validateInput(ICommonSettingData signalBean, String input, DPEditText mEtInput, String deviceId) {
        // For device id "live_c_li_battery" together with a signal id from getRangeSignalIds,
        // empty input is always accepted. Otherwise, empty input is accepted only when the item
        // supports empty values, and the field shows a please-input error if it does not.
        // Non-empty input goes on to checkInputByType.
        if (!StringUtils.hasEquals("live_c_li_battery", deviceId) || !getRangeSignalIds().contains(signalBean.getItemSignalId())) {
            AppLogger.info(TAG, "isValid isSupportEmptyVal" + signalBean.isSupportEmptyVal());
            if (TextUtils.isEmpty(input) && signalBean.isSupportEmptyVal()) {
                return true;
            }
            if (TextUtils.isEmpty(input)) {
                mEtInput.setError(Kits.getString(R.string.uikit_please_input));
                return false;
            }
        } else if (Kits.isEmptySting(input)) {
            AppLogger.error(TAG, "isValid content is empty .");
            return true;
        }
        return checkInputByType(signalBean, input, mEtInput);
    }

    public static boolean checkInputByType(ICommonSettingData signalBean, String input, DPEditText mEtInput) {
        String inputRegex = signalBean.getInputRegex();
        String regexMismatchTips = signalBean.getInputRegexMismatchTips();
        String min = signalBean.getItemMinValue();
        String max = signalBean.getItemMaxValue();
        int minLen = signalBean.getInputMinLength();
        int maxLen = signalBean.getInputMaxLength();
        AppLogger.info(TAG, "selectedItem inputRegex: " + inputRegex + " regexMismatchTips: " + regexMismatchTips);
        AppLogger.info(TAG, "selectedItem min: " + min + " max: " + max);
        AppLogger.info(TAG, "selectedItem inputMinLength: " + minLen + " inputMaxLength: " + maxLen);
        IDialogRelatedData.DialogType type = signalBean.getDialogType();
        if (type == null) {
            return true;
        }
        // A length limit of zero or less is not enforced. The regex must match the whole input, as
        // String.matches requires.
        int length = input.length();
        if (minLen > 0 && length < minLen) {
            mEtInput.setError(Kits.getString(R.string.dialog_min_input_length_colon) + minLen);
            return false;
        } else if (maxLen > 0 && length > maxLen) {
            mEtInput.setError(Kits.getString(R.string.dialog_max_input_length_colon) + maxLen);
            return false;
        } else if (!TextUtils.isEmpty(inputRegex) && !input.matches(inputRegex)) {
            mEtInput.setError(TextUtils.isEmpty(regexMismatchTips) ? Kits.getString(R.string.dialog_content_not_match) : regexMismatchTips);
            return false;
        } else if (type == IDialogRelatedData.DialogType.NUMBER) {
            return checkNumberInput(signalBean, input, mEtInput);
        } else {
            // IP input must pass checkIpAddress, and TEXT input is checked for Chinese characters
            // only when the item does not support them. Any other dialog type passes.
            if (type != IDialogRelatedData.DialogType.IP || RegexUtils.checkIpAddress(input)) {
                boolean isSupportch = signalBean.isSupportChineseCharacters();
                if (type != IDialogRelatedData.DialogType.TEXT || isSupportch) {
                    return true;
                }
                return checkNoChineseChars(input, mEtInput, regexMismatchTips);
            }
            mEtInput.setError(Kits.getString(R.string.dialog_wrong_ip_input));
            return false;
        }
    }
}
