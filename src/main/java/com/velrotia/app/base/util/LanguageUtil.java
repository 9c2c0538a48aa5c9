/*
 * Maps the locale of the application's resources to a LanguageType and switches the app to another
 * type. Reading takes the first locale of the resource configuration, or the default locale when
 * there is no context, and toLanguageType picks a type by language code. Switching sets the
 * default locale and rewrites the resource configuration of the given context and of the
 * application context, so later reads report the new type.
 */
package com.velrotia.app.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.velrotia.app.base.base.BaseApp;

import java.util.Locale;

/**
 * 应用当前界面语言（LanguageType）的识别与切换
 */
public final class LanguageUtil {
    private static final String TRADITIONAL_SCRIPT = "Hant";

    private LanguageUtil() {
    }

    /**
     * The language of the app's resources, matched by language code; Chinese is told apart by
     * script or region (Hant, TW, HK, MO are traditional). Anything unknown is English.
     */
    public static LanguageType getCurrentLanguage() {
        Context context = BaseApp.getContext();
        Locale locale = context == null ? Locale.getDefault() : firstLocale(context.getResources());
        return toLanguageType(locale);
    }

    static LanguageType toLanguageType(Locale locale) {
        if (locale == null) {
            return LanguageType.EN_US;
        }
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            // zh-Hant-CN counts as traditional by its script and zh-HK by its region; zh-Hans-TW
            // is traditional too, because the region alone decides when the script is not Hant.
            boolean isTraditional = TRADITIONAL_SCRIPT.equalsIgnoreCase(locale.getScript()) || "TW".equals(country)
                || "HK".equals(country) || "MO".equals(country);
            return isTraditional ? LanguageType.ZH_TW : LanguageType.ZH_CN;
        }
        // Only the language code is compared, and the first type in declaration order whose locale
        // has it wins.
        for (LanguageType type : LanguageType.values()) {
            if (type.getLocale().getLanguage().equals(language)) {
                return type;
            }
        }
        return LanguageType.EN_US;
    }

    private static Locale firstLocale(Resources resources) {
        LocaleList locales = resources.getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    public static String getCurrentLanguageId() {
        return getCurrentLanguage().getId();
    }

    /**
     * True for a Chinese interface, simplified or traditional.
     */
    public static boolean isChinese() {
        LanguageType type = getCurrentLanguage();
        return type == LanguageType.ZH_CN || type == LanguageType.ZH_TW;
    }

    public static boolean isCurrentLanguage(LanguageType... types) {
        LanguageType current = getCurrentLanguage();
        if (types != null) {
            for (LanguageType type : types) {
                if (type == current) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Makes type the language of the given context and of the application, and the default locale.
     */
    public static void switchLanguage(Context context, LanguageType type) {
        if (type == null) {
            return;
        }
        Locale locale = type.getLocale();
        // Setting the default first means code that formats with Locale.getDefault() follows the
        // switch even where it holds no context.
        Locale.setDefault(locale);
        apply(context, locale);
        Context app = BaseApp.getContext();
        // The application context is updated separately unless it is the same object, because
        // getCurrentLanguage reads the application's resources, not those of the passed context.
        if (app != null && app != context) {
            apply(app, locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // updateConfiguration changes this Resources object in place; views already inflated from
        // it keep their old texts.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
