/*
 * Formats numeric strings with grouping and decimal separators chosen from a language code, and
 * swaps ',' and '.' between display and internal text. Languages fall into three groups, each tied
 * to one static DecimalFormat that is set up once in the static block. formatValue checks the
 * input, works out how many fraction digits to show, then has getDecimalFormat apply one of five
 * patterns to the shared instance before formatting. Because the pattern is applied to that shared
 * object, its state reflects whichever call ran last. Unknown languages are treated like the first
 * group.
 */
package com.velrotia.app.base.util;

import android.text.TextUtils;

import com.velrotia.app.base.util.numberformat.NumberFormatUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.log.AppLogger;

/**
 * 类  DecimalUtil
 * <p>
 */
public class DecimalUtil {
    /**
     * Languages using '.' for decimals and ',' for grouping; lookups compare whole codes exactly,
     * so "zh_tw" matches only that exact spelling.
     */
    private static final ArrayList<String> CN_LANGUAGE_LIST = new ArrayList<>(Arrays.asList("zh", "en", "ja", "ko",
            "zh_tw", "th"));

    /**
     * Keys that getDecimalFormat switches on to pick the matching shared formatter.
     */
    private static final String CH_GROUPING_SEPARATOR_TYPE = "chType";
    private static final String DE_GROUPING_SEPARATOR_TYPE = "deType";
    private static final String FR_GROUPING_SEPARATOR_TYPE = "frType";

    /**
     * Languages using ',' for decimals and '.' for grouping.
     */
    private static final ArrayList<String> DE_LANGUAGE_LIST = new ArrayList<>(Arrays.asList("de", "it", "nl", "pt",
            "es", "vi", "tr", "ro"));

    /**
     * Languages using ',' for decimals and a space for grouping.
     */
    private static final ArrayList<String> FR_LANGUAGE_LIST = new ArrayList<>(Arrays.asList("fr", "pl", "uk", "hu",
            "cs"));

    private static DecimalFormat chinaDecimalFormat = new DecimalFormat("###,##0.00");

    private static DecimalFormat germanDecimalFormat;

    private static DecimalFormat frenchDecimalFormat;

    /**
     * The index is the number of fraction digits, from 0 to 4; the trailing zeros force those
     * digits, so 1.5 at scale 2 prints as "1.50".
     */
    private static final String[] PATTERN = {"###,##0", "###,##0.0", "###,##0.00", "###,##0.000", "###,##0.0000"};

    static {
        // Symbols are set explicitly instead of being taken from the device locale; because
        // applyPattern reads the non-localized ',' and '.', these symbols stay in effect after
        // later pattern changes.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        dfs.setGroupingSeparator(',');
        dfs.setPerMill(',');
        chinaDecimalFormat.setDecimalFormatSymbols(dfs);

        germanDecimalFormat = new DecimalFormat("###,##0.00");
        DecimalFormatSymbols dfsDE = new DecimalFormatSymbols();
        dfsDE.setDecimalSeparator(',');
        dfsDE.setGroupingSeparator('.');
        dfsDE.setPerMill('.');
        germanDecimalFormat.setDecimalFormatSymbols(dfsDE);

        frenchDecimalFormat = new DecimalFormat("###,##0.00");
        DecimalFormatSymbols dfsFR = new DecimalFormatSymbols();
        dfsFR.setDecimalSeparator(',');
        dfsFR.setGroupingSeparator(' ');
        dfsFR.setPerMill(' ');
        frenchDecimalFormat.setDecimalFormatSymbols(dfsFR);
    }

    /**
     * decimal separator world -->  china
     *
     * @param sourceStr source
     * @return result
     */
    public static String reductionDecimalSeparator(String sourceStr, String lang) {
        // Languages in CN_LANGUAGE_LIST pass through unchanged; every other language, including
        // null, has every comma turned into a dot, so "12,5" becomes "12.5".
        if (TextUtils.isEmpty(sourceStr)) {
            return sourceStr;
        }

        if (CN_LANGUAGE_LIST.contains(lang)) {
            return sourceStr;
        }

        return sourceStr.replace(",", ".");
    }

    /**
     * decimal separator local -->  world
     *
     * @param sourceStr source
     * @return result
     */
    public static String formatDecimalSeparator(String sourceStr, String lang) {
        if (TextUtils.isEmpty(sourceStr)) {
            return sourceStr;
        }

        if (CN_LANGUAGE_LIST.contains(lang)) {
            return sourceStr;
        }

        // Reverse of reductionDecimalSeparator: "12.5" becomes "12,5" for languages outside
        // CN_LANGUAGE_LIST.
        return sourceStr.replace(".", ",");
    }

    /**
     * formatValue
     *
     * @param originVale origin value
     * @param originScale -1 = unchecked origin data.
     * @param language language
     * @return china, german or french number format
     */
    public static String formatValue(String originVale, int originScale, String language) {
        if (originVale == null || originVale.length() == 0) {
            return originVale;
        }
        String tempStr = originVale;
        // One trailing separator is dropped so partly typed input such as "12." still formats, as
        // "12".
        if (originVale.endsWith(".") || originVale.endsWith(",")) {
            tempStr = originVale.substring(0, originVale.length() - 1);
        }

        if (!NumberFormatUtil.isNumber(tempStr)) {
            // Text that NumberFormatUtil does not accept is returned exactly as given.
            return originVale;
        }

        /*
         * 如果传入值小于0，则需要自动计算值的小数位数，并赋予格式化
         */
        int scale = originScale;
        if (originScale < 0) {
            scale = getScaleNum(tempStr);
        }
        try {
            // Null or unlisted languages keep the default '.' decimal style.
            String type = CH_GROUPING_SEPARATOR_TYPE;
            if (CN_LANGUAGE_LIST.contains(language)) {
                type = CH_GROUPING_SEPARATOR_TYPE;
            } else if (DE_LANGUAGE_LIST.contains(language)) {
                type = DE_GROUPING_SEPARATOR_TYPE;
            } else if (FR_LANGUAGE_LIST.contains(language)) {
                type = FR_GROUPING_SEPARATOR_TYPE;
            }
            // Example: "1234.5" with scale -1 counts 1 digit and gives "1,234.5" for zh, "1.234,5"
            // for de and "1 234,5" for fr; extra digits are rounded with DecimalFormat's default
            // half-even mode.
            return getDecimalFormat(type, scale).format(Double.parseDouble(tempStr));
        } catch (IllegalArgumentException ex) {
            AppLogger.error("NumberFormatUtils", "formatValue：ex = " + ex + ", originValue = " + tempStr);
            // NumberFormatException is a subclass of IllegalArgumentException, so a failed
            // parseDouble ends here and returns the text without its trailing separator.
            return tempStr;
        }
    }

    /**
     * getScaleNum
     *
     * @param tempStr temp string
     * @return return decimals quantities
     */
    private static int getScaleNum(String tempStr) {
        // Exponent notation counts as zero fraction digits: "1.5E3" has its dot position forced to
        // the last index, so the result is 0.
        int dotPosition = tempStr.toUpperCase(Locale.ENGLISH).contains("E") ? -1 : tempStr.lastIndexOf(".");

        // 没有小数点位置时，取最后一位字符的位置
        if (dotPosition < 0) {
            dotPosition = tempStr.length() - 1;
        }

        // 原始字符串小数点后的位数，比如：2.0 -> 1  2.00 -> 2
        return tempStr.length() - dotPosition - 1;
    }

    /**
     * getDecimalFormat
     *
     * @param type type
     * @param scale decimals quantities
     * @return return china, germany or france DecimalFormat
     */
    private static DecimalFormat getDecimalFormat(String type, int scale) {
        DecimalFormat decimalFormat;
        switch (type) {
            case CH_GROUPING_SEPARATOR_TYPE:
                decimalFormat = chinaDecimalFormat;
                break;
            case DE_GROUPING_SEPARATOR_TYPE:
                decimalFormat = germanDecimalFormat;
                break;
            case FR_GROUPING_SEPARATOR_TYPE:
                decimalFormat = frenchDecimalFormat;
                break;
            default:
                decimalFormat = chinaDecimalFormat;
                break;
        }
        // Scales above 4 are capped at four digits: "1.234567" counts 6 and prints "1.2346".
        if (PATTERN.length > scale && scale >= 0) {
            decimalFormat.applyPattern(PATTERN[scale]);
        } else {
            decimalFormat.applyPattern(PATTERN[PATTERN.length - 1]);
        }
        return decimalFormat;
    }

    /**
     * get common DecimalFormat
     *
     * @param format format
     * @return DecimalFormat
     */
    public static DecimalFormat getCommonDecimalFormat(String format) {
        if (format == null) {
            format = "";
        }
        // A new instance on each call, not one of the shared ones; only the decimal separator is
        // fixed, so grouping still follows the default locale's symbols, and a null format becomes
        // an empty pattern.
        DecimalFormat decimalFormat = new DecimalFormat(format);
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(dfs);
        return decimalFormat;
    }

    /**
     * getCurrentDecimalSeparator
     *
     * @return return current language decimal separator
     */
    public static String getCurrentDecimalSeparator() {
        String currentLanguage = LanguageUtil.getCurrentLanguageId();
        // Languages outside CN_LANGUAGE_LIST, including the space-grouping ones, all get ','; the
        // separator is read from the shared formatters, not from the device locale.
        if (CN_LANGUAGE_LIST.contains(currentLanguage)) {
            return String.valueOf(chinaDecimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        } else {
            return String.valueOf(germanDecimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        }
    }
}
