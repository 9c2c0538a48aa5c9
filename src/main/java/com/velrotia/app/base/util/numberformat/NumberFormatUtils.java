package com.velrotia.app.base.util.numberformat;

import com.velrotia.app.base.util.DecimalUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageType;
import com.velrotia.app.base.util.LanguageUtil;

import app.log.AppLogger;

import annotation.BundleParamMarker;

/**
 * NumberFormatUtils
 *
 */
public class NumberFormatUtils {
    private static final String TAG = "NumberFormatUtils";

    /**
     * format number with the current language
     *
     * @param originNumber originNumber
     * @param defaultValue defaultValue
     * @return number is alley format
     */
    public static String formatValue(String originNumber, String defaultValue) {
        // "-" and "--" are placeholders for no value and map to defaultValue.
        if (StringAuthUtil.isEmpty(originNumber) || originNumber.equalsIgnoreCase("-") || originNumber.equalsIgnoreCase("--")) {
            return defaultValue;
        }
        return formatValue(originNumber, -1);
    }

    /**
     * format number with keep scale number of the decimals digits
     *
     * @param originNumber originNumber
     * @param defaultValue defaultValue
     * @param scale scale
     * @return number is alley format
     */
    public static String formatValue(String originNumber, String defaultValue, int scale) {
        if (StringAuthUtil.isEmpty(originNumber) || originNumber.equalsIgnoreCase("-") || originNumber.equalsIgnoreCase("--")) {
            return defaultValue;
        }
        return formatValue(originNumber, scale);
    }

    /**
     * format number with keep scale number of the decimals digits
     *
     * @param originNumber originNumber
     * @return number is alley format
     */
    public static String formatValue(String originNumber, int scale) {
        return DecimalUtil.formatValue(originNumber, scale, LanguageUtil.getCurrentLanguageId());
    }

    /**
     * format the decimal separator of a number for the current language
     *
     * @param numberStr numberStr
     * @return numberStr
     */
    public static String formatDecimalSeparator(String numberStr) {
        return DecimalUtil.formatDecimalSeparator(numberStr, LanguageUtil.getCurrentLanguageId());
    }

    /**
     * reductionDecimalSeparator for the current language
     *
     * @param numberStr numberStr
     * @return numberStr
     */
    public static String reductionDecimalSeparator(String numberStr) {
        return DecimalUtil.reductionDecimalSeparator(numberStr, LanguageUtil.getCurrentLanguageId());
    }


    /**
     * getOrgNumber
     *
     * @param oldValue oldValue
     * @return String
     */
    @BundleParamMarker
    public static String getOrgNumber(String oldValue) {
        if (oldValue == null) {
            return null;
        }

        if (oldValue.matches("[^0-9,.]+")) {
            AppLogger.info(TAG, "invalid: value = " + oldValue);
            return oldValue;
        }

        // In these languages '.' is the decimal mark and ',' groups digits; in all others the
        // roles swap, e.g. "1.234,5" -> "1234.5".
        boolean transFlag = LanguageUtil.isCurrentLanguage(LanguageType.ZH_CN, LanguageType.JA_JP, LanguageType.EN_US,
                LanguageType.KO_KO, LanguageType.ZH_TW, LanguageType.TH_TH);
        String regex = transFlag ? "\\." : ",";
        String targetRegex = transFlag ? ","  : "\\.";
        // split drops trailing empty pieces, so "12." yields one piece and "." yields none. The
        // check below returns the latter unchanged.
        String[] valueArray = oldValue.split(regex);

        // 最多只允许有两段，一段为整数部分，另一段为小数部分
        if (valueArray.length > 2 || valueArray.length == 0) {
            return oldValue;
        }

        // 整数部分
        String integerPart = valueArray[0].replaceAll(targetRegex, "");

        if (valueArray.length != 2) {
            return integerPart;
        }

        String decimalPart = valueArray[1];

        // 小数部分仍带有转义字符,属于非法数据
        if (decimalPart.contains(".") || decimalPart.contains(",")) {
            return oldValue;
        }

        // 对整数部分补零
        if (Kits.isEmptySting(integerPart)) {
            integerPart = "0";
        }

        // An empty integer part was padded above: ".5" -> "0.5".
        return integerPart + "." + decimalPart;
    }
}
