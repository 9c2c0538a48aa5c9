/*
 * Lists the supported UI languages, each with a language_COUNTRY tag, a resource id, a lowercase
 * hyphenated alias, its own display name, a Locale and an optional script subtag. The alias is the
 * only source for getLanguage and getRegion, which slice it at a fixed index. getDateFormat picks
 * a date pattern per constant, and getSimpleLanguageList narrows the set to simplified Chinese and
 * English.
 */
package com.velrotia.app.base.util;

import androidx.annotation.Keep;

import java.util.Locale;

/**
 * 多语言枚举定义
 *
 */
@Keep
public enum LanguageType {
    /**
     * 捷克语
     */
    CS_CS("cs_CZ", "cs", "cs-cz", "Čeština", new Locale("cs")),

    /**
     * 德语
     */
    DE_DE("de_DE", "de", "de-de", "Deutsch", Locale.GERMAN),

    /**
     * 英语
     */
    EN_US("en_US", "en", "en-us", "English", Locale.ENGLISH),

    /**
     * 西班牙语
     */
    ES_ES("es_ES", "es", "es-es", "Español", new Locale("es")),

    /**
     * 法语
     */
    FR_FR("fr_FR", "fr", "fr-fr", "Français", Locale.FRENCH),

    /**
     * 意大利语
     */
    IT_IT("it_IT", "it", "it-it", "Italiano", Locale.ITALIAN),

    /**
     * 匈牙利
     */
    HU_HU("hu_HU", "hu", "hu-hu", "Magyar", new Locale("hu")),

    /**
     * 荷兰语
     */
    NL_NL("nl_NL", "nl", "nl-nl", "Nederlands", new Locale("nl")),

    /**
     * polski
     */
    PL_PL("pl_PL", "pl", "pl-pl", "Polski", new Locale("pl")),

    /**
     * 葡萄牙语
     */
    PT_BR("pt_BR", "pt", "pt-br", "Português", new Locale("pt")),

    /**
     * 罗马尼亚
     */
    RO_RO("ro_RO", "ro", "ro-ro", "Română", new Locale("ro")),

    /**
     * 越南语
     */
    VI_VN("vi_VN", "vi", "vi-vn", "Tiếng Việt", new Locale("vi", "")),

    /**
     * 土耳其
     */
    TR_TR("tr_TR", "tr", "tr-tr", "Türkçe", new Locale("tr")),

    /**
     * 乌克兰
     */
    UK_UK("uk_UA", "uk", "uk-ua", "Y\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", new Locale("uk")),

    /**
     * 中文简体
     */
    ZH_CN("zh_CN", "zh", "zh-cn", "中文（简体）", Locale.SIMPLIFIED_CHINESE, "Hans"),

    /**
     * 中文繁体
     */
    ZH_TW("zh_TW", "zh_tw", "zh-tw", "中文（繁體）", Locale.TRADITIONAL_CHINESE, "Hant"),

    /**
     * 日语
     */
    JA_JP("ja_JP", "ja", "ja-jp", "日本語", Locale.JAPANESE),

    /**
     * 韩语
     */
    KO_KO("ko_KR", "ko", "ko-kr", "한국어", new Locale("ko")),

    /**
     * 泰语
     */
    TH_TH("th_TH", "th", "th-th", "ไทย", new Locale("th", "TH"));

    private static final int SIZE_430 = 16;

    /**
     * Every alias has a two-letter language before a hyphen at this index, which both getLanguage
     * and getRegion rely on.
     */
    private static final int SEPARATOR_INDEX = 2;

    private final String tag;

    private final String id;

    private final String alias;

    private final String display;

    private final String script;

    private final Locale locale;

    /**
     * Constants without a script get an empty string, never null, so getScript and toString need
     * no null check. Only ZH_CN and ZH_TW pass a script.
     */
    LanguageType(String tag, String id, String alias, String display, Locale locale) {
        this(tag, id, alias, display, locale, "");
    }

    LanguageType(String tag, String id, String alias, String display, Locale locale, String script) {
        this.tag = tag;
        this.id = id;
        this.alias = alias;
        this.display = display;
        this.locale = locale;
        this.script = script;
    }

    /**
     * 获取时间通用日期格式
     *
     * @param languageType languageType
     * @return String
     */
    public static String getDateFormat(LanguageType languageType) {
        // A switch on a null argument throws NullPointerException. Only ZH_CN and JA_JP get
        // year-first patterns; all other constants, ZH_TW included, fall to dd/MM/yyyy.
        String result;
        switch (languageType) {
            case ZH_CN:
                result = "yyyy-MM-dd";
                break;
            case JA_JP:
                result = "yyyy/MM/dd";
                break;
            default:
                result = "dd/MM/yyyy";
                break;
        }
        return result;
    }

    /**
     * @return 返回所有语音种类
     */
    public static LanguageType[] getAllLanguageList() {
        // values() returns a fresh copy of the array on each call, so changing it does not affect
        // the enum.
        return LanguageType.values();
    }

    /**
     * 从所有语音中，筛选用户用到的语种
     *
     * @return LanguageType[]
     */
    public static LanguageType[] getSimpleLanguageList() {
        // A new two-element array on each call, with simplified Chinese first.
        return new LanguageType[] {ZH_CN, EN_US};
    }

    public String getAlias() {
        return alias;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * 国际化里使用到的ID
     *
     * @return String
     */
    public String getId() {
        return id;
    }

    public String getLanguage() {
        // For example, alias zh-tw gives zh and en-us gives en.
        return alias.substring(0, SEPARATOR_INDEX);
    }

    /**
     * 获取国家地区对应的{@link Locale}
     *
     * @return Locale
     */
    public Locale getLocale() {
        return locale;
    }

    public String getRegion() {
        // Everything after the hyphen: pt-br gives br and uk-ua gives ua.
        return alias.substring(SEPARATOR_INDEX + 1);
    }

    public String getScript() {
        return script;
    }

    public String getTag() {
        return tag;
    }

    /**
     * ToString
     *
     * @return 字符串描述
     */
    @Override
    public String toString() {
        return "LanguageType{" + "tag='" + tag + '\'' + ", id='" + id + '\'' + ", alias='" + alias + '\''
                + ", locale=" + locale + ", script=" + script + '}';
    }

    public String getDateFormat() {
        return getDateFormat(this);
    }
}
