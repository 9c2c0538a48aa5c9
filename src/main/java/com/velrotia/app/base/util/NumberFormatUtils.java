/*
 * Formats numeric strings for display with locale-dependent separators and a fixed number of
 * fraction digits. Every public overload feeds the four-argument formatNumber, which defaults to
 * the system locale and RoundingMode.DOWN. It expands exponent notation, chooses one of three
 * separator styles from the locale's language, and clones a shared template. It then applies the
 * pattern for the requested digit count and formats the value as a BigDecimal. Empty or unparsable
 * input is logged and yields an empty string.
 */
package com.velrotia.app.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.log.AppLogger;

/**
 * 数值格式化工具类，根据当前地区格式化数值，并且根据传入的位数，补充小数点后
 *
 */
public class NumberFormatUtils {
    private static final String TAG = "NumberFormatUtils";
    /**
     * 逗号分隔符
     */
    public static final char COMMA = ',';

    private static final char POINT = '.';

    private static final char SPACE = ' ';

    private static final String GROUPING_SEPARATOR_SPACE = "space";

    private static final String GROUPING_SEPARATOR_POINT = "spiltPoint";

    private static final String GROUPING_SEPARATOR_COMMA = "spiltComma";

    /**
     * The array index equals the number of fraction digits (0 to 6); each pattern pads the
     * fraction to exactly that many digits and groups the integer part in threes.
     */
    private static final String[] PATTERN = {"###,##0", "###,##0.0", "###,##0.00", "###,##0.000",
        "###,##0.0000", "###,##0.00000", "###,##0.000000"};

    private static final List<String> CN_LANGUAGE_LIST = Collections.unmodifiableList(
            Arrays.asList("zh", Locale.ENGLISH.getLanguage(),
                    Locale.JAPANESE.getLanguage(), Locale.KOREAN.getLanguage()));

    /**
     * Languages in this list get a comma decimal separator with point grouping.
     */
    private static final List<String> DE_LANGUAGE_LIST =
        Collections.unmodifiableList(
            Arrays.asList(Locale.GERMAN.getLanguage(), "nl", "pl", "es", "it", "pt", "vi",
                "ro", "cs"));

    /**
     * Languages in this list get a comma decimal separator with space grouping.
     */
    private static final List<String> FR_LANGUAGE_LIST = Collections.unmodifiableList(
            Arrays.asList(Locale.FRENCH.getLanguage(), "ru", "uk", "hu"));

    /**
     * The three shared formats act only as symbol templates; getDecimalFormat clones them before
     * the pattern and rounding mode are changed, so callers never mutate shared state.
     */
    private static final DecimalFormat DECIMAL_FORMAT_POINT;

    static {
        DECIMAL_FORMAT_POINT = new DecimalFormat("###,##0.00");
        // 创建DecimalFormatSymbols对象，用于设置数字格式符号
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // 设置小数点分隔符
        symbols.setDecimalSeparator(POINT);
        // 设置千分位分隔符
        symbols.setGroupingSeparator(COMMA);
        symbols.setPerMill(COMMA);
        // 将DecimalFormatSymbols对象应用于DecimalFormat对象
        DECIMAL_FORMAT_POINT.setDecimalFormatSymbols(symbols);
    }

    /**
     * With two digits, 1234567.5 renders as "1.234.567,50".
     */
    private static final DecimalFormat DECIMAL_FORMAT_COMMA = new DecimalFormat("###,##0.00");

    static {
        // 创建DecimalFormatSymbols对象，用于设置数字格式符号
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // 设置小数点分隔符
        symbols.setDecimalSeparator(COMMA);
        // 设置千分位分隔符
        symbols.setGroupingSeparator(POINT);
        symbols.setPerMill(POINT);
        // 将DecimalFormatSymbols对象应用于DecimalFormat对象
        DECIMAL_FORMAT_COMMA.setDecimalFormatSymbols(symbols);
    }

    /**
     * The grouping separator is an ordinary space, so 1234567.5 renders as "1 234 567,50".
     */
    private static final DecimalFormat DECIMAL_FORMAT_SPACE = new DecimalFormat("###,##0.00");

    static {
        // 创建DecimalFormatSymbols对象，用于设置数字格式符号
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // 设置小数点分隔符
        symbols.setDecimalSeparator(COMMA);
        // 设置千分位分隔符
        symbols.setGroupingSeparator(SPACE);
        symbols.setPerMill(SPACE);
        // 将DecimalFormatSymbols对象应用于DecimalFormat对象
        DECIMAL_FORMAT_SPACE.setDecimalFormatSymbols(symbols);
    }

    /**
     * Only static members, so no instances.
     */
    private NumberFormatUtils() {
    }

    /**
     * 格式化数据，给定小数位结果去尾数
     *
     * @param number       输入数据
     * @param decimalCount 保留小数位数
     * @return 显示数据
     */
    public static String formatNumber(String number, int decimalCount) {
        return formatNumber(number, decimalCount, Locale.getDefault());
    }

    /**
     * 按默认地区和指定舍位模式格式化数据
     *
     * @param number       输入数据
     * @param decimalCount 保留小数位数
     * @param roundingMode 舍位模式
     * @return 显示数据
     */
    public static String formatNumberWithMode(String number, int decimalCount, RoundingMode roundingMode) {
        return formatNumber(number, decimalCount, Locale.getDefault(), roundingMode);
    }

    /**
     * 按英文格式化数据，不区分地区
     *
     * @param number       输入数据
     * @param decimalCount 保留小数位数
     * @return 显示数据
     */
    public static String formatNumberWithoutNational(String number, int decimalCount) {
        return formatNumber(number, decimalCount, Locale.ENGLISH);
    }

    private static DecimalFormat getDecimalFormat(String numberFormatType, int decimalCount) {
        DecimalFormat decimalFormat;
        switch (numberFormatType) {
            case GROUPING_SEPARATOR_COMMA:
                decimalFormat = DECIMAL_FORMAT_COMMA;
                break;
            case GROUPING_SEPARATOR_SPACE:
                decimalFormat = DECIMAL_FORMAT_SPACE;
                break;
            default:
                decimalFormat = DECIMAL_FORMAT_POINT;
                break;
        }
        // Out-of-range counts are clamped to 6 digits, so 9 gives "###,##0.000000"; 0 gives no
        // fraction or decimal separator.
        int index = decimalCount >= PATTERN.length || decimalCount < 0 ? PATTERN.length - 1 : decimalCount;
        // The clone keeps the template's separator symbols, and applyPattern replaces only the
        // pattern on the copy.
        decimalFormat = (DecimalFormat) decimalFormat.clone();
        decimalFormat.applyPattern(PATTERN[index]);
        return decimalFormat;
    }


    /**
     * getNumberString，科学计数法转换成字符串
     *
     * @param number 输入数据
     * @return 不带指数的数字字符串，无效时返回空字符串
     */
    public static String getNumberString(String number) {
        if (StringUtils.isEmptySting(number)) {
            AppLogger.error(TAG, "getNumberString number is empty");
            return "";
        }
        try {
            // For example, "1.2E+3" becomes "1200"; surrounding spaces or other invalid text cause
            // a NumberFormatException and an empty result.
            return new BigDecimal(number).toPlainString();
        } catch (NumberFormatException e) {
            AppLogger.error(TAG, "getNumberString  exception= " + e + " number= " + number);
            return "";
        }
    }

    /**
     * 获取数字字符串的小数位数
     *
     * @param number 输入数据
     * @return 小数位数
     */
    private static int getScaleNum(String number) {
        // Counts the digits after the last point, so "12.345" gives 6 - 2 - 1 = 3. Input without a
        // point, or with an exponent, gives 0.
        int eIndex = number.toUpperCase(Locale.ENGLISH).contains("E") ? -1 : number.lastIndexOf(".");
        int digitLocation = eIndex < 0 ? number.length() - 1 : eIndex;
        return number.length() - digitLocation - 1;
    }


    /**
     * 格式化数据，给定小数位结果去尾数，如果为科学计数法数字，输出则从尾部向前依次舍位。
     *
     * @param number       输入数据
     * @param decimalCount 保留小数位数
     * @param locale       将要转化的地区，默认不传使用 Locale.getDefault()
     * @return 显示数据
     */
    public static String formatNumber(String number, int decimalCount, Locale locale) {
        // DOWN truncates, so "1.999" with 2 digits gives "1.99".
        return formatNumber(number, decimalCount, locale, RoundingMode.DOWN);
    }

    /**
     * 按英文和指定舍位模式格式化数据，不区分地区
     *
     * @param number       输入数据
     * @param decimalCount 保留小数位数
     * @param roundingMode 舍位模式
     * @return 显示数据
     */
    public static String formatNumberWithoutNational(String number, int decimalCount, RoundingMode roundingMode) {
        return formatNumber(number, decimalCount, Locale.ENGLISH, roundingMode);
    }

    /**
     * 格式化数据，给定小数位结果去尾数，如果为科学计数法数字，输出则从尾部向前依次舍位。
     *
     * @param number       输入数据
     * @param decimalCount 保留小数位数
     * @param locale       将要转化的地区，默认不传使用 Locale.getDefault()
     * @param roundingMode 舍位模式，默认不传的向下舍位
     * @return 显示数据
     */
    public static String formatNumber(String number, int decimalCount, Locale locale, RoundingMode roundingMode) {
        if (StringUtils.isEmptySting(number)) {
            AppLogger.error(TAG, "formatNumber number is empty");
            return "";
        }
        locale = locale == null ? Locale.getDefault() : locale;
        roundingMode = roundingMode == null ? RoundingMode.DOWN : roundingMode;
        String language = locale.getLanguage();
        // If exponent expansion fails, value is empty and the BigDecimal below throws
        // NumberFormatException, which is an IllegalArgumentException and so is caught.
        String value = number.toLowerCase(Locale.ENGLISH).contains("e") ? getNumberString(number) : number;
        // A negative count keeps the input's own scale: "3.14159" with -1 keeps 5 digits, and
        // longer fractions are capped at 6 by getDecimalFormat.
        decimalCount = decimalCount < 0 ? getScaleNum(value) : decimalCount;
        try {
            // Only the language is checked, so Swiss German still uses the comma style; languages
            // in neither list, such as English or Chinese, use point decimal with comma grouping.
            String numberFormatType = GROUPING_SEPARATOR_POINT;
            if (FR_LANGUAGE_LIST.contains(language)) {
                numberFormatType = GROUPING_SEPARATOR_SPACE;
            } else if (DE_LANGUAGE_LIST.contains(language)) {
                numberFormatType = GROUPING_SEPARATOR_COMMA;
            }
            DecimalFormat decimalFormat = getDecimalFormat(numberFormatType, decimalCount);
            // The mode applies when the input has more fraction digits than the pattern: "2.345"
            // with 2 digits gives "2.35" under HALF_UP and "2.34" under DOWN.
            decimalFormat.setRoundingMode(roundingMode);
            BigDecimal bigDecimal = new BigDecimal(value);
            // Formatting a BigDecimal avoids the binary rounding a double would add before the
            // rounding mode is applied.
            return decimalFormat.format(bigDecimal);
        } catch (IllegalArgumentException e) {
            AppLogger.error(TAG, "formatValue   error= " + e + ", originValue = " + value);
            return "";
        }
    }
}
