/*
 * Number-string helpers: zero padding to a width, removal of insignificant fraction zeros, and
 * printing whole doubles without ".0". The zero-removal step picks point or comma as the decimal
 * separator from DecimalUtil's current separator.
 */
package com.velrotia.app.base.util;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Pattern;

import app.log.AppLogger;

/**
 * 数值工具类，需要满足数字需要带上编号的地方使用
 *
 */
public class NumberUtils {
    /**
     * 数值分隔点标志小数点
     */
    public static final String FLAG_NUMBER_POINT = ".";
    /**
     * 该标志为德国等地区的小数点标志
     */
    public static final String FLAG_NUMBER_POINT_DE = ",";
    /**
     * Also matches the empty string.
     */
    public static final Pattern ALL_ZERO_REGEX = Pattern.compile("^[0]*$");

    /**
     * 得到带0补位的数字字符串
     *
     * @param mNum   数字
     * @param mWidth 位数
     * @return 字符串
     * @example 0,3 也返回 "000"
     * 01，4 也返回 "0001"
     * 1234, 1 则返回 "1234"
     */
    public static String getFormatNumStr(int mNum, int mWidth) {
        // The width includes a minus sign, so -5 with width 3 gives "-05"; a number longer than
        // the width is never cut.
        return String.format(Locale.ENGLISH, "%0" + mWidth + "d", mNum);
    }

    /**
     * 获取过滤0的过的数字 例如==》value值1.10，过滤后为1.1
     *
     * @param value 设置值
     * @return 过滤后的数字
     */
    public static String getInvalidZeroValue(String value) {
        if (StringUtils.isEmptySting(value)) {
            return "";
        }
        String editValue = value.trim();
        // Exponent forms are expanded first; an invalid exponent string throws
        // NumberFormatException out of this method.
        if (editValue.contains("e") || editValue.contains("E")) {
            BigDecimal data = new BigDecimal(editValue);
            editValue = data.toPlainString();
        }
        String compileReg = "\\d+(\\.\\d+)";
        if (isCurrentSeparatorDe()) {
            compileReg = "\\d+(,\\d+)";
        }
        // Only unsigned digits with exactly one separator and digits on both sides are changed;
        // "-1.50", ".5" or "1." come back only trimmed.
        if (!editValue.matches(compileReg)) {
            return editValue;
        }
        String[] paramsArr;
        if (isCurrentSeparatorDe()) {
            paramsArr = editValue.split(",");
        } else {
            paramsArr = editValue.split("\\.");
        }
        // The regex match guarantees exactly two parts with a non-empty fraction.
        String valueB = paramsArr[1];
        if (StringUtils.isEmptySting(valueB) || ALL_ZERO_REGEX.matcher(valueB).matches()) {
            return paramsArr[0];
        }

        String pointChar = isCurrentSeparatorDe() ? FLAG_NUMBER_POINT_DE : FLAG_NUMBER_POINT;
        try {
            return paramsArr[0] + pointChar + trailEndZero(valueB);
        } catch (Exception e) {
            AppLogger.error(NumberUtils.class.getSimpleName(), e.getMessage());
            return editValue;
        }
    }

    /**
     * 当前分隔符是否为德国
     *
     * @return 是否为德国
     */
    public static boolean isCurrentSeparatorDe() {
        return FLAG_NUMBER_POINT_DE.equals(DecimalUtil.getCurrentDecimalSeparator());
    }

    private static String trailEndZero(String value) {
        // Prefixing "0." lets BigDecimal strip zeros: "500" becomes 0.500, then "0.5", then "5",
        // so "1.500" becomes "1.5".
        return new BigDecimal("0." + value).stripTrailingZeros().toPlainString().substring(2);
    }

    /**
     * 对传入的double类型数进行规范化
     * 即：对整型，转化为String后不带小数点
     *
     * @param value 传入的数值
     * @return 规范化后的结果
     */
    public static String normalizeNumber(double value) {
        // Whole values such as 3.0 print as "3", others as Double.toString, such as "2.5"; NaN is
        // not whole and prints "NaN".
        if (value % 1 == 0) {
            return Double.valueOf(value).intValue() + "";
        } else {
            return value + "";
        }
    }
}
