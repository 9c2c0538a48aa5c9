/*
 * Locates bundled experience-mode JSON by building a relative path and reading it with
 * FileUtils.getJsonFromFile. getEdcmJson reads from a single language-neutral folder.
 * getLocalizedJson chooses the zh or en folder from the app's first configured locale, falling
 * back to the JVM default. getCountryRegion reads the stored region preference and, when it is
 * empty, picks a default from the system language.
 */
package app.account.api;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;

import java.util.Locale;

/**
 * 用来管理体验模式提供的假数据
 * 从本地文件中获取该部分数据
 */
public class ExperienceResourceUtils {
    public static final String EDCM_EXPERIENCE_DIR = "edcm/experience/";
    public static final String ZH_EXPERIENCE_DIR = "experience/zh/";
    public static final String EN_EXPERIENCE_DIR = "experience/en/";
    public static final String DEVICE_DETAIL_PREFIX = "deviceDetail/experience_";

    public static final String REGION_CN = "CN";
    public static final String REGION_EU = "EU";
    public static final String REGION_AP = "AP";
    public static final String REGION_SA = "SA";

    public static String getEdcmJson(String jsonName) {
        return FileUtils.getJsonFromFile(EDCM_EXPERIENCE_DIR + jsonName + ".json");
    }

    public static String getLocalizedJson(String jsonName) {
        Locale locale = getCurrentLocale();
        // Any language ending in "zh" reads experience/zh/; every other language, e.g. "fr", reads
        // experience/en/.
        if (locale.getLanguage().endsWith("zh")) {
            return FileUtils.getJsonFromFile(ZH_EXPERIENCE_DIR + jsonName + ".json");
        }
        return FileUtils.getJsonFromFile(EN_EXPERIENCE_DIR + jsonName + ".json");
    }

    private static Locale getCurrentLocale() {
        // The first locale in the app configuration wins; Locale.getDefault() is used only when
        // that entry is null.
        Locale locale = BaseApp.getContext().getResources().getConfiguration().getLocales().get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    /**
     * 获取用户选择的国家区域，未选择时按系统语言给出默认值
     */
    public static String getCountryRegion() {
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstances();
        String region = sp.getString("country_region", "");
        if (Kits.isEmptySting(region)) {
            // Unlike getLocalizedJson, the default region follows Locale.getDefault() and a
            // contains("zh") test: "zh" gives CN, "de" gives EU.
            if (Locale.getDefault().getLanguage().contains("zh")) {
                region = REGION_CN;
            } else {
                region = REGION_EU;
            }
        }
        return region;
    }
}
