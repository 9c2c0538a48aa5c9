/*
 * Parses, cleans, rounds and formats numeric strings, and turns lists of them into floats for
 * chart axis bounds. Most string entry points first pass input through isNumber, whose verdict
 * depends on the current language's decimal separator through isTransPoint. They then run
 * getClearNumber to strip stray characters and keep a single sign before building a BigDecimal.
 * Rounding happens either with BigDecimal.setScale or with the English-locale NumberFormat in
 * round and numberFormat. transStrToFloat filters entries with isNumber and isLegalFloatNumber and
 * feeds getMaxValue and getMinValue. The class keeps no mutable state, only constants.
 */
package com.velrotia.app.base.util.numberformat;

import com.velrotia.app.base.util.CalculationUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import app.log.AppLogger;

/**
 * 类名：NumberFormatUtil
 */
public class NumberFormatUtil {
    /**
     * 整型格式化后有两位小数
     */
    private static final String FORMAT_TWO_POINT = "###,###.00";
    /**
     * 整型格式化后两位小数
     */
    private static final String FORMAT_NORMAL_NUMBER = "#.00";
    /**
     * 负号
     */
    public static final String FLAG_NUMBER_NEGATIVE = "-";
    /**
     * 符号逗号
     */
    public static final String FLAG_NUMBER_COMMA = ",";
    /**
     * 符号点
     */
    public static final String FLAG_NUMBER_POINT = ".";
    /**
     * 千
     */
    public static final String NUMBER_THOUSAND = "1000";
    /**
     * 默认小数点精度
     */
    private static final int DEFAULT_SCALE = 2;

    /**
     * Fallback result for null or empty input in getClearNumber, formatNumber(String) and
     * numberFormat.
     */
    private static final String CONSTANTS_STRING_ZERO = "0";

    /**
     * 格式化到两位小数
     *
     * @param number 需要格式化的数字字符串
     * @return 保留两位小数的字符串
     */
    public static String formatWithTwoDecimals(String number) {
        // Rounds HALF_UP to two places, so "1.005" becomes "1.01"; text BigDecimal cannot parse,
        // such as "abc", comes back unchanged.
        return formatNumberWithScale(number);
    }

    /**
     * double类型值转化为int类型数
     *
     * @param numberStr string类型值
     * @return int类型数
     */
    public static int douToIntVal(String numberStr) {
        // Strings rejected by isNumber give 0 rather than an exception.
        if (!isNumber(numberStr)) {
            return 0;
        }
        // The cast truncates toward zero, so "3.9" gives 3 and "-3.9" gives -3; doubles beyond the
        // int range saturate at Integer.MAX_VALUE or MIN_VALUE.
        return (int) Double.parseDouble(numberStr);
    }

    /**
     * 格式化数字，返回双精度浮点数
     *
     * @param number 需要格式化的数字字符串
     * @return 保留两位小数的浮点数
     */
    public static double formatNormalNumber(String number) {
        if (ValidUtil.isValid(number)) {
            // Cleaning first lets input like "-1234.567x" parse; numberFormat then rounds to two
            // places and, because "#.00" has no comma, drops the grouping commas, so the result is
            // -1234.57.
            String cleanNumber = getClearNumber(number);
            BigDecimal bigDecimal = new BigDecimal(cleanNumber);
            return Double.parseDouble(numberFormat(bigDecimal, FORMAT_NORMAL_NUMBER));
        }
        return 0;
    }

    /**
     * 格式化数字
     *
     * @param number 需要格式化的数字
     * @return 格式化结果
     */
    public static String formatNumber(double number) {
        // new BigDecimal(double) takes the exact binary value, and numberFormat converts it back
        // to double before rounding. The grouped pattern keeps commas, so 1234567.891 gives
        // "1,234,567.89".
        BigDecimal bigDecimal = new BigDecimal(number);
        return numberFormat(bigDecimal, FORMAT_TWO_POINT);
    }

    /**
     * 数字精度处理（四舍五入）
     *
     * @param number 数字
     * @return 返回保留两位小数的结果
     */
    private static String formatNumberWithScale(String number) {
        try {
            BigDecimal bigDecimal = new BigDecimal(number);
            return bigDecimal.setScale(DEFAULT_SCALE, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 根据E的科学计数法，转化为普通字符串
     * 例：2E2 结果为 200
     *
     * @param number 为数字格式化的字符串
     * @return 转化后的普通字符串
     */
    public static String getAllNumberByE(String number) {
        // Empty text and anything isNumber rejects give "" instead of throwing.
        if (StringAuthUtil.isEmpty(number) || !isNumber(number)) {
            return "";
        }
        // Commas become dots so that "1,5E2", which isNumber accepts only under a comma-decimal
        // language, parses to "150"; toPlainString expands the exponent, so "2E2" gives "200".
        return new BigDecimal(number.replace(",", ".")).toPlainString();
    }

    /**
     * 获取柱状图y值的最大值
     * 如果集合的最大值小于0且与最小值相差小于1，就设置y轴最大值为0，否则就设置集合中的最大值；集合为空时为0.5
     *
     * @param list
     * @return yMax
     */
    public static float getChartMax(List<Float> list) {
        // 0.5 is the result for a null or empty list.
        float yMax = 0.5f;
        if (list != null && list.size() > 0) {
            Float min = Collections.min(list);
            Float max = Collections.max(list);
            float space = Math.abs(max - min);
            // A list that is all negative and spans under 1, such as [-0.3, -0.8], pins the top at
            // 0. [-5, -1] spans 4 and returns -1.
            if (max < 0 && space < 1) {
                return 0;
            }
            yMax = max;
        }
        return yMax;
    }

    /**
     * 获取属性图y轴最小值，取集合中的最小值
     * 如果最小值大于0且最大值和最小值的差小于1，那就设置y轴最小值为0
     *
     * @param list
     * @return float yaxisMin
     */
    public static float getChartMin(List<Float> list) {
        // Empty or null lists give 0; each non-empty call logs both extremes at error level.
        float yaxisMin = 0;
        if (list != null && list.size() > 0) {
            float min = Collections.min(list);
            AppLogger.error("getChartMin min", min);
            float max = Collections.max(list);
            AppLogger.error("getChartMin max", max);
            float space = Math.abs(max - min);
            // An all-positive list spanning under 1, such as [0.2, 0.9], starts the axis at 0,
            // while [2, 5] starts at 2.
            if ((min > 0) && (space < 1)) {
                return 0;
            }
            yaxisMin = min;
        }
        return yaxisMin;
    }

    /**
     * 获取该格式批次的float数字,和getRoundFloatNumber的区别在于：
     * 该方法包含float的科学计算法的转化.
     *
     * @param number 数字
     * @return 结果
     */
    public static float getClearFloatNumber(String number) {
        // "1.2e3abc" is cleaned to "1.2e3", expanded to "1200" and parsed as 1200f.
        // getAllNumberByE returns "" for anything that is not a number, and the isNumber check
        // then turns that into NaN.
        String data = getClearNumber(number);
        data = getAllNumberByE(data);
        if (!isNumber(data)) {
            return Float.NaN;
        }
        return Float.parseFloat(data);
    }

    /**
     * 获取符号位：正负号都出现时以先出现的为准，只出现一个时取该符号，都没有时返回空字符串
     *
     * @param number 需要格式化的字符串
     * @return 符号位
     */
    private static String getSymbol(String number) {
        // The earliest sign anywhere in the text wins: "+3-2" gives "+", "ab-1" gives "-", and
        // text with no sign gives "".
        String str = number;
        if (str == null || str.length() == 0) {
            return "";
        }
        String symbol = "";

        int plusIndex = str.indexOf("+");
        int reduceIndex = str.indexOf("-");
        if (plusIndex > -1 && reduceIndex > -1) {
            symbol = plusIndex < reduceIndex ? "+" : "-";
        } else if (plusIndex > -1) {
            symbol = "+";
        } else if (reduceIndex > -1) {
            symbol = "-";
        }
        return symbol;
    }

    /**
     * 数字格式化
     * eg:-123.1e=>-123.1
     *
     * @param number 数字
     * @return 数字
     */
    public static String getClearNumber(String number) {
        if (number == null || number.length() == 0) {
            return CONSTANTS_STRING_ZERO;
        }
        // The sign is read before every '+' and '-' is stripped, and only one sign is put back in
        // front: "--12.5abc" -> "-12.5". A '-' right after 'e' or 'E' stays with the exponent.
        String symbol = getSymbol(number.replaceAll("[eE][+-]", "e"));
        // Any 'e' or 'E' followed by '-' marks a negative exponent, which is re-inserted at the
        // end after every sign has been removed.
        String expSymbol = number.matches("(?s).*[eE]-.*") ? "-" : "";
        number = number.replace("-", "");
        number = number.replace("+", "");
        String clearNumber = number.replaceAll("[^0-9eE.]", "");
        // Input with no digits, dots or exponent letters, such as "abc", becomes "0".
        if (clearNumber.length() == 0) {
            return CONSTANTS_STRING_ZERO;
        }
        // A lone ".", "e" or "E" left after cleaning also becomes "0".
        if ((clearNumber.length() == 1) && (!clearNumber.matches("[0-9]"))) {
            return CONSTANTS_STRING_ZERO;
        }
        String last = "" + clearNumber.charAt(clearNumber.length() - 1);
        // One trailing '.', 'e' or 'E' is dropped, so "-123.1e" ends as "-123.1" and "12." as
        // "12".
        if (Objects.equals(last, ".") || Objects.equals(last, "e") || Objects.equals(last, "E")) {
            clearNumber = clearNumber.substring(0, clearNumber.length() - 1);
        }

        // With repeated lowercase 'e', only the first occurrence is removed: "1e2e3" becomes
        // "12e3".
        if (clearNumber.indexOf("e") != clearNumber.lastIndexOf("e")) {
            clearNumber = clearNumber.replaceFirst("e", "");
        }

        if (clearNumber.indexOf("E") != clearNumber.lastIndexOf("E")) {
            clearNumber = clearNumber.replaceFirst("E", "");
        }
        // All signs were stripped above, so a non-empty symbol is always prepended here, and an
        // empty symbol adds nothing.
        if (!clearNumber.contains(symbol)) {
            clearNumber = symbol + clearNumber;
        }
        // Puts the exponent sign back after the first exponent letter that is followed by a digit:
        // "2.5E-3" gives symbol "" and ends as "2.5E-3" again.
        return clearNumber.replaceFirst("([eE])(?=[0-9])", "$1" + expSymbol);
    }

    /**
     * 数字格式化
     * eg:-123.1e=>123.1e
     *
     * @param original 数字
     * @param defaultValue 默认值
     * @return 数字
     */
    public static String getClearNumberReplace(String original, String defaultValue) {
        // An empty default becomes "--", and an empty original returns that default.
        if (StringAuthUtil.isEmpty(defaultValue)) {
            defaultValue = "--";
        }
        if (StringAuthUtil.isEmpty(original)) {
            return defaultValue;
        }
        // Measures what is left after removing digits, dots, uppercase E, one '-' and one '+'.
        // Leftovers such as a lowercase 'e', letters or a second sign trigger full stripping, so
        // "-123.1e" gives "123.1e". "-12.5" leaves nothing over and is returned with its sign.
        String clearNumber = original.replaceAll("[0-9.]", "").replaceAll("[E]", "")
                .replaceFirst("\\-", "").replaceFirst("\\+", "");
        if (clearNumber.length() > 0) {
            original = original.replaceAll("\\-", "").replaceAll("\\+", "");
            original = original.replaceAll("[^0-9eE.]", "");
        }
        return original;
    }

    /**
     * 获取只含数字和小数点的字符串，与缓存值相同时直接返回缓存值
     *
     * @param original 数字原始值
     * @param cache 缓存值
     * @return 纯净的数字
     */
    public static String getClearNumber(String original, String cache) {
        if (original == null || original.length() == 0) {
            return CONSTANTS_STRING_ZERO;
        }
        // An original equal to the cache is returned as is; otherwise every character except
        // digits and dots is removed, so signs are lost: "-1,234.5" gives "1234.5".
        if (cache != null && cache.equals(original)) {
            return cache;
        }
        return original.replaceAll("[^0-9.]", "");
    }

    /**
     * 去掉正负号
     *
     * @param number 数字
     * @param defaultValue 默认值
     * @return 不带正负号的数字
     */
    public static String getPositiveNumber(String number, String defaultValue) {
        if (StringAuthUtil.isEmpty(defaultValue)) {
            defaultValue = "";
        }
        if (StringAuthUtil.isEmpty(number)) {
            return defaultValue;
        }
        // Every '+' and '-' goes, including exponent signs, so "-1e-3" gives "1e3".
        return number.replaceAll("\\-", "").replaceAll("\\+", "");
    }

    /**
     * 计算进度，保留两位小数
     *
     * @param total 总量
     * @param current 当前量
     * @return 进度
     */
    public static double getProgress(double total, double current) {
        // Returns 0 when total is zero or negative, or when current exceeds total; a negative
        // current passes through.
        if (total < current || total <= 0) {
            return 0;
        }
        // The two factors of 100 cancel, so the result is the fraction current/total, not a
        // percentage: total 3, current 1 gives 0.33.
        return roundNumber(current * 100.0 / (total * 100.0), 2);
    }

    /**
     * 判断是否为double的最小值或无穷大
     *
     * @param value value
     * @return 是或否
     */
    public static boolean isDoubleMinValue(Double value) {
        // Double.MIN_VALUE is the smallest positive double, not the most negative one; both
        // infinities also count, NaN does not, and a null argument fails on unboxing.
        return Double.doubleToLongBits(value) == Double.doubleToLongBits(Double.MIN_VALUE) || value.isInfinite();
    }

    /**
     * 是否相同float数值
     *
     * @param a a
     * @param b b
     * @return 结果
     */
    public static boolean isEqual(float a, float b) {
        // Distinct floats of magnitude around 1 or more differ by more than 1e-8, so at those
        // sizes only identical values compare equal.
        return Math.abs(a - b) < 1e-8;
    }

    /**
     * 获取float的最大值
     *
     * @param list 数字列表
     * @return 最大值
     */
    public static float getMaxValue(List<String> list) {
        // Values are rounded to two places and non-numbers dropped; if nothing survives,
        // Collections.max throws NoSuchElementException. The same holds for getMinValue.
        List<Float> floats = transStrToFloat(list);
        return Collections.max(floats);
    }

    /**
     * 获取float的最小值
     *
     * @param list 数字列表
     * @return 最小值
     */
    public static float getMinValue(List<String> list) {
        List<Float> floats = transStrToFloat(list);
        return Collections.min(floats);
    }

    /**
     * 格式化为整型数据
     *
     * @param data 数据
     * @return 格式化结果
     */
    public static String getNumber(int data) {
        String result;
        // Pads to two digits: 5 gives "05", 123 gives "123", and any negative gives "00".
        if (data < 0) {
            result = "00";
        } else if (data < 10) {
            result = "0" + data;
        } else {
            result = data + "";
        }
        return result;
    }

    /**
     * 按语言把数字字符串中的分隔符转换为以小数点表示的格式
     *
     * @param number 数字字符串
     * @param language 语言，为空时按zh处理
     * @return 转换后的字符串
     */
    public static String getOldFormatPointValue(String number, String language) {
        // Normalises locale text to a dot decimal. An empty language counts as "zh", which uses
        // the dot.
        if (ValidUtil.isEmpty(number)) {
            return "";
        }
        if (ValidUtil.isEmpty(language)) {
            language = "zh";
        }
        String data = number.replaceAll("[^0-9,.eE-]", "");
        boolean transPoint = isTransPoint(language);
        // Text with no ',' or '.' needs no conversion, such as "1234" or "1e5".
        if (!data.contains(".") && !data.contains(",")) {
            return data;
        }
        String separators = data.replaceAll("[0-9eE-]", "");
        int length = separators.length();
        String firstSeparator;
        if (length > 0) {
            firstSeparator = "" + separators.charAt(0);
        } else {
            firstSeparator = "";
        }
        // With one separator, a comma-decimal language turns "1,5" into "1.5"; a dot-decimal
        // language reads a lone comma as grouping, so "1,234" becomes "1234", and it keeps a lone
        // dot.
        if (length == 1) {
            if (transPoint) {
                if (firstSeparator.equals(".")) {
                    return data.replaceAll("\\.", ".");
                }
                if (firstSeparator.equals(",")) {
                    return data.replaceAll("\\,", ".");
                }
            } else if (firstSeparator.equals(",")) {
                data = data.replaceAll("\\,", "");
            }
            return data;
        }
        return getSplitOld(transPoint, firstSeparator, data, language);
    }

    /**
     * Two or more separators. For comma-decimal languages, dots are grouping and runs of commas
     * become one dot whichever separator comes first, so "1.234.567,89" gives "1234567.89". For
     * dot-decimal languages, commas are removed, so "1,234,567.89" gives "1234567.89".
     */
    private static String getSplitOld(boolean transPoint, String firstSeparator, String data, String language) {
        if (transPoint) {
            if (firstSeparator.equals(".")) {
                return data.replaceAll("\\.", "").replaceAll("[\\,]+", ".");
            }
            if (firstSeparator.equals(",")) {
                return data.replaceAll("\\.", "").replaceAll("[\\,]+", ".");
            }
        } else {
            if (firstSeparator.equals(",")) {
                return data.replaceAll("\\,", "");
            }
            if (firstSeparator.equals(".")) {
                return data.replaceAll("\\,", "").replaceAll("[\\.]+", ".");
            }
        }
        return data;
    }

    /**
     * 当前语言是否以逗号作为小数点
     *
     * @param language 语言
     * @return 是或否
     */
    public static boolean isTransPoint(String language) {
        // Matching is exact and case-sensitive: an empty id gives false, and any id outside the
        // six listed, including "zh_TW", is treated as using the comma decimal.
        if (ValidUtil.isEmpty(language)) {
            return false;
        }
        return !Arrays.asList("zh", "en", "ja", "ko", "zh_tw", "th").contains(language);
    }

    /**
     * 是否数字，该方法支持科学计数法
     *
     * @param number 数字
     * @return 是或否
     */
    public static boolean isNumber(String number) {
        // "1.5e3", "-2", "1e-3" and "1e+3" pass. ".5" (leading dot), "1.2.3" (second dot) and
        // "-1e+3" (both signs) fail. "1,5" passes only while LanguageUtil's current language id is
        // a comma-decimal one.
        if (number == null) {
            return false;
        }
        // 去掉数字以及各一个正负号、e、E、小数点后剩余的字符
        String rest = number.replaceAll("[0-9]", "").replaceFirst("\\+", "").replaceFirst("\\-", "")
                .replaceFirst("e", "").replaceFirst("E", "").replaceFirst("\\.", "");
        // 空、纯字母、首位不是数字或正负号、末位不是数字、同时含e和E或同时含+和-的为非数字
        return number.length() > 0 && !number.equals("-") && !number.equals("--") && !number.matches("[a-zA-Z]+") && !("" + number.charAt(0)).matches("[^0-9+-]")
                && ("" + number.charAt(number.length() - 1)).matches("[0-9]")
                && !(number.contains("e") && number.contains("E")) && !(number.contains("+") && number.contains("-"))
                && !((number.length() == 1) && (!number.matches("[0-9]")))
                && (isTransPoint(LanguageUtil.getCurrentLanguageId()) ? rest.replaceFirst(",", "") : rest).length() <= 0;
    }

    /**
     * 格式化数字（向下截取），绝对值较小的数字返回原值
     *
     * @param digit 数字
     * @param scale 精度
     * @return 格式化之后的字符串
     */
    public static String getRoundNotUpNumber(String digit, int scale) {
        // A scale of 0 is read as 2, so zero places cannot be requested.
        if (scale == 0) {
            scale = 2;
        }
        if (digit == null || digit.length() == 0) {
            digit = "0";
        }

        // Non-numbers come back unchanged rather than throwing.
        if (!isNumber(digit)) {
            return digit;
        }
        String clearNumber = getClearNumber(digit);

        // Inputs that the two isBigger checks place between -0.1 and 0.1 are returned as given,
        // uncleaned and unrounded, so "0.0567" stays "0.0567".
        if (CalculationUtil.isBigger("0.1", clearNumber) && CalculationUtil.isBigger(clearNumber, "-0.1")) {
            return digit;
        } else {
            BigDecimal bigDecimal = new BigDecimal(clearNumber);
            // ROUND_DOWN truncates toward zero: "12.349" gives "12.34", and "-12.349" gives
            // "-12.34".
            return bigDecimal.setScale(scale, BigDecimal.ROUND_DOWN).toString();
        }
    }

    /**
     * 格式化数字，保留两位小数
     *
     * @param numbers 数字列表
     * @return 格式化之后的list
     */
    public static List<String> getRoundNumber(List<String> numbers) {
        // Returns an immutable empty list when Kits.isEmpty reports the input empty. Otherwise
        // each element is rounded separately, and unparsable elements are kept: ["1.005", "x"]
        // gives ["1.01", "x"].
        if (Kits.isEmpty(numbers)) {
            return Collections.emptyList();
        }
        return numbers.stream().map(NumberFormatUtil::formatNumberWithScale).collect(Collectors.toList());
    }

    /**
     * 格式化数字（四舍五入）
     * 该方法支持科学计数法
     *
     * @param digit 需要格式化的数字字符串
     * @param scale 精度
     * @return 格式化完成之后的字符串
     */
    public static String getRoundNumber(String digit, int scale) {
        // A scale of 0 is replaced by 2, empty input by "0", and non-numbers come back unchanged.
        if (scale == 0) {
            scale = 2;
        }
        if (digit == null || digit.length() == 0) {
            digit = "0";
        }

        if (!isNumber(digit)) {
            return digit;
        }
        digit = getClearNumber(digit);
        BigDecimal bigDecimal = new BigDecimal(digit);
        // "1.5E-2" becomes 0.015, and HALF_UP then gives "0.02".
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 格式化数字（默认保留两位数，四舍五入）
     * 该方法支持科学计数法
     *
     * @param number
     * @return
     */
    public static String formatNumber(String number) {
        // Same cleaning as formatNormalNumber but returns the string, for example "1234.5" gives
        // "1234.50"; input that ValidUtil.isValid rejects gives "0".
        if (ValidUtil.isValid(number)) {
            String cleanNumber = getClearNumber(number);
            BigDecimal bigDecimal = new BigDecimal(cleanNumber);
            return numberFormat(bigDecimal, FORMAT_NORMAL_NUMBER);
        }
        return CONSTANTS_STRING_ZERO;
    }

    /**
     * 获取float格式的四舍五入精度
     */
    public static float getRoundFloatNumber(String number) {
        if (!isNumber(number)) {
            return Float.NaN;
        }
        // "3.14159" is rounded through getRoundNumber to "3.14" and parsed as 3.14f.
        return Float.parseFloat(getRoundNumber(number, 2));
    }

    public static boolean isLegalFloatNumber(String number) {
        if (!isNumber(number)) {
            return false;
        }
        float data = getRoundFloatNumber(number);
        // Rejects values that overflow float, such as "1e39", which parses to Infinity.
        return !("" + data).contains("Infinity");
    }

    public static List<Float> transStrToFloat(List<String> list) {
        // Rounds each entry to two places.
        return transStrToFloat(list, true);
    }

    public static List<Float> transStrToFloat(List<String> list, boolean isRound) {
        List<Float> floats = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (String data : list) {
                try {
                    // Null and non-numeric entries are skipped. A NumberFormatException from
                    // parsing is logged and that entry dropped, and input order is kept. isRound
                    // false keeps full precision through getClearFloatNumber.
                    if (isNumber(data) && isLegalFloatNumber(data)) {
                        floats.add(isRound ? getRoundFloatNumber(data) : getClearFloatNumber(data));
                    }
                } catch (NumberFormatException e) {
                    AppLogger.error("transStrToFloat", "" + e.getMessage());
                }
            }
        }
        return floats;
    }

    /**
     * double按指定位数保留小数,四舍五入
     *
     * @param d double原始值
     * @param count 小数位数
     * @return 截取后的double值
     */
    public static double roundNumber(double d, int count) {
        // The English locale fixes '.' as the decimal mark and ',' as grouping, so the character
        // filter below can strip commas and the minus sign.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
        nf.setMaximumFractionDigits(count);
        nf.setMinimumFractionDigits(count);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        String format = nf.format(d);
        String clearNumber = format.replaceAll("[^0-9.]", "");
        if (clearNumber.length() > 0) {
            // The sign is re-applied from d: -1234.5 with count 0 formats as "-1,235", is cleaned
            // to "1235" and returns -1235. If nothing numeric is left, the result is 0.
            return d < 0 ? -Double.parseDouble(clearNumber) : Double.parseDouble(clearNumber);
        }
        return 0;
    }

    /**
     * Returns the grouped text with exactly count decimals: 1234.5 with count 2 gives "1,234.50".
     */
    public static String round(double d, int count) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
        nf.setMaximumFractionDigits(count);
        nf.setMinimumFractionDigits(count);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(d);
    }

    /**
     * The float is widened to double before formatting, so 0.1f is formatted from
     * 0.100000001490116… and gives "0.10" at count 2.
     */
    public static String round(float d, int count) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
        nf.setMaximumFractionDigits(count);
        nf.setMinimumFractionDigits(count);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(d);
    }

    /**
     * 整型按指定格式格式化
     *
     * @param bigDecimal 整型值
     * @param format 指定格式
     * @return 格式化后的值
     */
    public static String numberFormat(BigDecimal bigDecimal, String format) {
        if (bigDecimal == null) {
            return CONSTANTS_STRING_ZERO;
        }
        int pointIndex = 0;
        int bit;
        // Only the number of digits after the '.' matters: 1 or 3 are used as is, any other count,
        // including 4 or more, becomes 2. A format without '.', starting with '.', or ending in
        // '.' gives 0.
        if (format.indexOf(".") > 0 && format.length() - format.indexOf(".") - 1 != 0) {
            pointIndex = format.indexOf(".");
            if (format.length() - pointIndex - 1 == 1) {
                bit = 1;
            } else if (format.length() - pointIndex - 1 == 3) {
                bit = 3;
            } else {
                bit = 2;
            }
        } else {
            bit = 0;
        }
        // Rounding runs on doubleValue(), so BigDecimal precision beyond double is lost.
        String numberStr = round(bigDecimal.doubleValue(), bit);
        // Grouping commas survive only when the pattern itself contains a comma.
        if (!format.contains(",")) {
            numberStr = numberStr.replaceAll(",", "");
        }
        return numberStr;
    }

    /**
     * Single-method interface, so a lambda mapping one string to its formatted form can implement
     * it.
     */
    public interface Transform {
        /**
         * 格式化方法
         *
         * @param obj obj
         * @return 结果
         */
        String format(String obj);
    }

    /**
     * 根据E的科学计数法，转化为普通字符串
     * 例：2E2 结果为 200
     *
     * @param number 为数字格式化的字符串
     * @param defaultValue defaultValue
     * @return 转化后的普通字符串
     */
    public static String getAllNumberByE(String number, String defaultValue) {
        if (StringAuthUtil.isEmpty(number) || !isNumber(number)) {
            return defaultValue;
        }
        // Unlike the one-argument overload, commas are not changed to dots before parsing.
        return new BigDecimal(number).toPlainString();
    }
}
