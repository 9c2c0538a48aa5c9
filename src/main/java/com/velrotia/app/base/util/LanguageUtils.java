/*
 * Reduces the device's first configured locale to one of two flags: zh for simplified Chinese and
 * en for everything else. isSimpleChinese makes the choice, and getCurrentLanguage and
 * isChineseEnv build on it.
 */
package com.velrotia.app.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.velrotia.app.base.base.BaseApp;

import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

/**
 * 多语言工具
 *
 */
public class LanguageUtils {
    /**
     * 中文标识
     */
    public static final String CHINESE_FLAG = "zh";
    /**
     * 英文的标识
     */
    public static final String ENGLISH_FLAG = "en";
    /**
     * 日语的标识
     */
    public static final String JAPANESE = "ja";
    /**
     * 简体中文的脚本
     */
    private static final String SIMPLE_CHINESE_SCRIPT = "hans";
    /**
     * 简体中文显示的脚本名
     */
    private static final String SIMPLE_CHINESE_DISPLAY_SCRIPT = "简体中文";

    /**
     * 根据语言列表获取语言
     *
     * @param locales 语言列表
     * @return 首选语言为简体中文时返回zh，否则返回en
     */
    public static String getLanguageFromLocaleList(LocaleList locales) {
        return resolveLanguageFromLocaleList(locales);
    }

    /**
     * 获取当前语言
     *
     * @return 语言
     */
    @NonNull
    public static String getCurrentLanguage() {
        // Any null along the chain, from the app context through the resolved flag, yields en.
        return Optional.ofNullable(BaseApp.getContext()).map(Context::getResources).map(Resources::getConfiguration)
                .map(Configuration::getLocales).map(LanguageUtils::getLanguageFromLocaleList).orElse(ENGLISH_FLAG);
    }

    /**
     * 识别是不是简体
     *
     * @return 是否为简体  返回false 可能是繁体或其他类型
     */
    public static boolean isChineseEnv() {
        Locale locale = new Locale(CHINESE_FLAG);
        return Objects.equals(LanguageUtils.getCurrentLanguage(), locale.getLanguage());
    }

    public static boolean isSimpleChinese(Locale locale) {
        // && binds tighter than ||, so this reads as display-script match OR (language zh AND
        // country CN). zh_CN passes, while zh_TW passes only on the display-script match, whose
        // text depends on the default locale because getDisplayScript is localized.
        return (SIMPLE_CHINESE_DISPLAY_SCRIPT.equals(locale.getDisplayScript())
                || Locale.SIMPLIFIED_CHINESE.getLanguage().equals(locale.getLanguage())
                && Locale.SIMPLIFIED_CHINESE.getCountry().equals(locale.getCountry()));
    }

    private static String resolveLanguageFromLocaleList(LocaleList locales) {
        // An empty LocaleList returns null from get(0), which is replaced by English and so yields
        // en.
        return isSimpleChinese(
                Optional.ofNullable(locales.get(0)).orElse(Locale.ENGLISH)) ? CHINESE_FLAG : ENGLISH_FLAG;
    }
}
