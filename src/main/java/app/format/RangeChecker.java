/*
 * Validates user-entered configuration values against textual range rules. isInRange normalises
 * the input, rejects negative zero, splits the rule on 'U' into intervals and accepts the first
 * one isInInterval matches. isInInterval tests the left bracket and bound, then the right, each
 * through compareValue, which parses both numbers and passes the bracket to compareWithSymbol.
 * isLengthInRange applies a two-number bound to text length instead.
 */
package app.format;

import android.text.TextUtils;

import app.log.AppLogger;

import java.util.Map;

public class RangeChecker {

    public static final String TAG = "b";

    /**
     * Any parse failure, including a null argument, is logged and yields false, so an unparsable
     * bound or value fails that side of the interval.
     */
    public static boolean compareValue(String compareSymbol, String limit, String currentValue) {
        try {
            String leftValue = limit.trim();
            double rightValue = Double.parseDouble(currentValue);
            double leftValueNum = Double.parseDouble(leftValue);
            return compareWithSymbol(compareSymbol, leftValueNum, rightValue);
        } catch (Exception exception) {
            AppLogger.error(TAG, exception.getMessage());
            return false;
        }
    }

    /**
     * 判断值是否在区间内
     *
     * @param range 区间字符串
     * @param value 值
     * @return boolean
     */
    public static boolean isInInterval(String range, String value) {
        // Expects a bracket, two comma-separated bounds and a bracket. For example, "[0,10)" with
        // "10" passes the left test (10 is not below 0) but fails the right (10 is not below 10),
        // giving false. A range too short to slice, or one lacking a second bound, throws here and
        // yields true.
        try {
            String signCharacter = range.substring(0, 1);
            String signCharacterRight = range.substring(range.length() - 1);
            String[] bounds = range.substring(1, range.length() - 1).split(",");

            boolean compare1 = compareValue(signCharacter, bounds[0].trim(), value);
            // 如果第一个不满足则返回，不去计算第二个
            if (compare1) {
                return compareValue(signCharacterRight, bounds[1].trim(), value);
            } else {
                return compare1;
            }
        } catch (Exception exception) {
            AppLogger.error(TAG, exception.getMessage());
            return true;
        }
    }

    /**
     * 判断用户输入为负零时不让通过
     *
     * @param value 输入值
     * @return 是否为负零
     */
    public static boolean isNegativeZero(String value) {
        // Empty input and a lone "-" both count as negative zero, so callers reject them.
        if (value.length() <= 0) {
            return true;
        }
        char firstCharacter = value.charAt(0);
        if (firstCharacter != '-') {
            return false;
        }
        if (value.length() == 1) {
            return true;
        }

        double num = 0;

        try {
            num = Double.parseDouble(value);
        } catch (Exception e) {
            AppLogger.error(TAG, "input invalid");
            return true;
        }
        // Only reached for text starting with '-', so a parsed zero here is -0.0; this matches
        // "-0" and "-0.00" but not "-0.001".
        return num == -0.0;
    }

    /**
     * 状态量是否包含传入值
     *
     * @param value   传入值
     * @param enumMap 枚举量
     * @return 是否包含
     */
    public static boolean hasEnumValue(long value, Map<Integer, String> enumMap) {
        // The long is narrowed to int before lookup, so only its low 32 bits select the key; a key
        // mapped to null counts as absent.
        return enumMap != null && enumMap.get((int) value) != null;
    }

    /**
     * 检查配置值是否在界内
     *
     * @param value 传入值
     * @param range range
     * @return boolean isInRange
     */
    public static boolean isInRange(String value, String range) {
        // 如果range为空是异常情况，直接判失败
        if (range == null) {
            AppLogger.error(TAG, "range is null");
            return false;
        }

        // 用户没有输入时直接返回false
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        // Commas in the value become dots so a locale decimal comma parses, while the range string
        // keeps its commas as bound separators.
        String input = NumberFormatter.replaceCommaWithDot(value);

        // 判断用户输入为负零时不让通过
        if (isNegativeZero(input)) {
            return false;
        }

        // Intervals are joined by 'U'; for example, "[0,5]U[10,20]" accepts "12" through the
        // second interval after the first fails.
        String[] units = range.split("U");
        for (int i = 0; i < units.length; i++) {
            boolean compare = isInInterval(units[i], input);
            if (compare) {
                return compare;
            }
        }
        AppLogger.error(TAG, "range is empty");
        return false;
    }

    /**
     * 检查配置值的长度是否符合阈值
     *
     * @param value 输入值
     * @param range 阈值
     * @return 传入的值是否符合要求
     */
    public static boolean isLengthInRange(String value, String range) {
        // range为空时不做长度校验，直接返回true
        if (TextUtils.isEmpty(range)) {
            AppLogger.error(TAG, "range is null");
            return true;
        }

        // 用户没有输入时直接返回false
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // The outer characters are stripped whatever they are, so both bounds act as inclusive
        // lengths; non-numeric bounds throw NumberFormatException to the caller.
        String[] units = range.substring(1, range.length() - 1).split(",");
        if (value.length() < Integer.parseInt(units[0].trim())
                || value.length() > Integer.parseInt(units[1].trim())) {
            return false;
        }
        return true;
    }

    /**
     * 进行范围比对
     *
     * @param compareSymbol 比较符号
     * @param limit         边界值
     * @param value         值
     * @return 是否满足比较条件
     */
    public static boolean compareWithSymbol(String compareSymbol, Double limit, Double value) {
        // Each test is written as a negation, so a NaN value or limit passes every bracket; an
        // unrecognised symbol also passes.
        if (compareSymbol.equals("[")) {
            return !(value < limit);
        } else if (compareSymbol.equals("(")) {
            return !(value <= limit);
        } else if (compareSymbol.equals(")")) {
            return !(value >= limit);
        } else if (compareSymbol.equals("]")) {
            return !(value > limit);
        } else {
            return true;
        }
    }
}
