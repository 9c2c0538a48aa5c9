/*
 * Holds language, script and country code strings and one date-time pattern as shared constants;
 * the class keeps no state and does no formatting itself.
 */
package com.velrotia.app.base.util;

/**
 * 格式化国家、语言工具类
 */
public class FormatNational {
    /**
     * 语言
     */
    public static final String LANGUAGE_EN = "en"; // 英文
    public static final String LANGUAGE_ZH = "zh"; // 中文
    /**
     * Joins language and region in one lowercase string, unlike the bare language codes around it.
     */
    public static final String LANGUAGE_TW = "zh_tw"; // 繁体中文

    /**
     * ISO 15924 script subtags for Simplified and Traditional Chinese, as returned by
     * Locale.getScript, which tell Chinese variants apart without a region.
     */
    public static final String LANGUAGE_SCRIPT_HANS = "Hans";
    public static final String LANGUAGE_SCRIPT_HANT = "Hant";

    public static final String LANGUAGE_JA = "ja"; // 日文
    public static final String LANGUAGE_DE = "de"; // 德文
    public static final String LANGUAGE_FR = "fr"; // 法文
    public static final String LANGUAGE_IT = "it"; // 意大利文
    public static final String LANGUAGE_PT = "pt"; // 葡萄牙文
    public static final String LANGUAGE_TR = "tr"; // 土耳其语
    public static final String LANGUAGE_ES = "es"; // 西班牙语
    public static final String LANGUAGE_NL = "nl"; // 荷兰语
    public static final String LANGUAGE_PL = "pl"; // 波兰语
    public static final String LANGUAGE_KO = "ko"; // 韩语
    public static final String LANGUAGE_TH = "th"; // 泰语
    /**
     * Here "uk" is a language code; the code for Britain as a country is COUNTYY_UK, whose value
     * is GB.
     */
    public static final String LANGUAGE_UK = "uk"; // 乌克兰语
    public static final String LANGUAGE_VI = "vi"; // 越南语
    public static final String LANGUAGE_HU = "hu"; // 匈牙利语
    public static final String LANGUAGE_CS = "cs"; // 捷克语
    public static final String LANGUAGE_RO = "ro"; // 罗马尼亚语

    /**
     * 国家
     */
    public static final String COUNTRY_CN = "CN";
    public static final String COUNTRY_JP = "JP";
    public static final String COUNTRY_DE = "DE";

    public static final String COUNTYY_US = "US"; // 美国
    public static final String COUNTYY_IT = "IT"; // 意大利
    public static final String COUNTYY_PT = "PT"; // 葡萄牙
    public static final String COUNTYY_UK = "GB"; // 英国
    /**
     * Language and country joined by an underscore, the form Locale.toString produces.
     */
    public static final String COUNTYY_EN_UK = "en_GB"; // 英国英语
    public static final String COUNTYY_FR = "FR"; // 法国
    public static final String COUNTYY_NL = "NL"; // 荷兰

    /**
     * SimpleDateFormat pattern: four-digit year, zero-padded month and day, 24-hour HH, minutes
     * and seconds.
     */
    public static String getDateTimeFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }
}
