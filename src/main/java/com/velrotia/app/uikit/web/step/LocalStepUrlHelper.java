/*
 * Resolves the titles and local asset URLs for the privacy statement, user agreement, SDK list,
 * personal data list and change-history pages. The constructor fixes the language flag and loads a
 * step config chosen by the running package, so getters can be called as soon as the object
 * exists. Each getter maps a marker URL or a flag to a config key, picking the "_cn" or "_en"
 * variant where a URL is wanted, and reads it through getConfigValue. That read yields "" when the
 * config, its map or the key is missing. When AppUtils reports the ElvoMex app, the SDK list,
 * personal data list and main-page URLs come from PrivacyStatementUtils instead of the config.
 */
package com.velrotia.app.uikit.web.step;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.util.PrivacyStatementUtils;

import java.util.Map;
import java.util.Optional;

import app.log.AppLogger;

/**
 * 用于加载展示本地step文件的url地址帮助类
 *
 */
public class LocalStepUrlHelper {
    /**
     * For the com.velrotia.app package, the Chinese flag comes from a stored area-code
     * preference (false if never set). Other packages follow the device language.
     */
    public static final String          LOG_TAG       = "LocalStepUrlHelper";
    /**
     * sdk清单标题特征字符串
     */
    public static final String          SDK_URL       = "file:///android_asset/toSDK";
    /**
     * 个人数据清单特征标题
     */
    public static final String          COLLECT_URL   = "file:///android_asset/toCollect";
    /**
     * 个人信息储存变更历史记录特征标题
     */
    public static final String          PRI_HISTORY_URL = "file:///android_asset/toPriHistory";
    /**
     * 使用权限变更历史记录特征标题
     */
    public static final String          USE_HISTORY_URL = "file:///android_asset/toUseHistory";

    /**
     * Fixed at construction; it decides whether the URL getters read the "_cn" or the "_en" key.
     */
    public final boolean isChinese;
    /**
     * Stays null when the package matches none of the three checked in loadStepConfig; every
     * config-backed getter then logs and returns "".
     */
    public       StepPrivacyBean stepConfig;
    public final Context         context;

    public LocalStepUrlHelper(Context context) {
        this.context = context;
        // 该应用按区号设置判断中文环境
        if (ContextUtils.isTargetApp("com.velrotia.app")) {
            isChinese = SharedPreferencesUtils.getInstances().getBoolean("shared_pre_key_area_code", false);
        } else {
            isChinese = LanguageUtils.isChineseEnv();
        }
        // Called last so stepConfig is set before any getter runs; it does not depend on
        // isChinese.
        loadStepConfig();
    }

    /**
     * An absent key gives "", so callers can concatenate or compare the result without a null
     * check.
     */
    public static String getValueOrEmpty(String key, Map<String, String> map) {
        return map.getOrDefault(key, "");
    }

    /**
     * 加载step配置文件
     */
    public final void loadStepConfig() {
        // Checks run in order and stop at the first match; if none matches, stepConfig keeps its
        // previous value. Assets are read through BaseApp's context, not the context passed to the
        // constructor.
        if (ContextUtils.isTargetApp("com.velrotia.app")) {
            stepConfig = JsonUtil.jsonToObject(StepPrivacyBean.class,
                    FileUtils.getAssertFile(BaseApp.getContext(), "step_config/elvomex_step.json"));
            return;
        }
        if (ContextUtils.isTargetApp("com.velrotia.app.site")) {
            stepConfig = JsonUtil.jsonToObject(StepPrivacyBean.class,
                    FileUtils.getAssertFile(BaseApp.getContext(), "step_config/site_step.json"));
            return;
        }
        if (ContextUtils.isTargetApp("com.brand.smartsite")) {
            stepConfig = JsonUtil.jsonToObject(StepPrivacyBean.class,
                    FileUtils.getAssertFile(BaseApp.getContext(), "step_config/smart_site_step.json"));
        }
    }

    /**
     * Both null checks end in "", so a missing config and a missing key look the same to callers;
     * only the former is logged.
     */
    public final String getConfigValue(@NonNull String key) {
        if (stepConfig == null || stepConfig.getDefaultConfig() == null) {
            AppLogger.error(LOG_TAG, "getMapData, data is null.");
            return "";
        }
        return Optional.ofNullable(stepConfig.getDefaultConfig())
                .map(result -> getValueOrEmpty(key, result))
                .orElse("");
    }

    /**
     * 获取setp的json文件中设定的下一个Activity的路径参数
     *
     * @return String
     */
    public String getNextActivityId() {
        if (stepConfig == null) {
            AppLogger.error(LOG_TAG, "getNextActivityId, load config file error.");
            return "";
        }
        return stepConfig.getNextActivityId();
    }

    /**
     * 获取当前url对应清单的标题
     *
     * @param currentUrl 当前url
     * @return 当前url对应清单的标题
     */
    public String getCollectUrl(@NonNull String currentUrl) {
        if (stepConfig == null) {
            AppLogger.error(LOG_TAG, "getCollectUrl, load config file error.");
            return "";
        }

        // Only exact matches of the four marker constants are handled; for example COLLECT_URL
        // reads "collect_name", and any other URL gives "".
        if (SDK_URL.equals(currentUrl)) {
            return getConfigValue("sdk_name");
        } else if (COLLECT_URL.equals(currentUrl)) {
            return getConfigValue("collect_name");
        } else if (PRI_HISTORY_URL.equals(currentUrl)) {
            return getConfigValue("his_pri_name");
        } else if (USE_HISTORY_URL.equals(currentUrl)) {
            return getConfigValue("his_use_name");
        }
        return "";
    }

    /**
     * 通过当前环境的语言类型，获取sdk清单和个人信息收集清单的文件路径
     *
     * @return 文件路径
     */
    public String getStepUrl(@NonNull String currentUrl) {
        // This null check runs before the ElvoMex branches, so without a config even ElvoMex gets ""
        // here. getPrivacyMainUrl checks ElvoMex first instead.
        if (stepConfig == null) {
            AppLogger.error(LOG_TAG, "getCollectUrl, load config file error.");
            return "";
        }
        // Stays empty when currentUrl matches no marker, which makes the method return "". The
        // history pages always read their path from the config, even on ElvoMex.
        String navUrlKey = "";

        if (SDK_URL.equals(currentUrl)) {
            if (AppUtils.isElvoMexApp()) {
                // netEco端跳转至PrivacyStatementUtils指定的文件
                return "file:///android_asset/" + PrivacyStatementUtils.getSdkListUrl();
            }
            // For example, a Chinese environment reads the value under "sdk_cn" and any other
            // reads "sdk_en".
            navUrlKey = isChinese ? "sdk_cn" : "sdk_en";
        }
        if (COLLECT_URL.equals(currentUrl)) {
            if (AppUtils.isElvoMexApp()) {
                return "file:///android_asset/" + PrivacyStatementUtils.getPersonalDataListFileName();
            }
            navUrlKey = isChinese ? "collect_cn" : "collect_en";
        }
        if (PRI_HISTORY_URL.equals(currentUrl)) {
            navUrlKey = isChinese ? "his_pri_cn" : "his_pri_en";
        }
        if (USE_HISTORY_URL.equals(currentUrl)) {
            navUrlKey = isChinese ? "his_use_cn" : "his_use_en";
        }
        // Skipping the lookup on an empty key avoids the map read for URLs that matched no marker.
        if (!Kits.isEmptySting(navUrlKey)) {
            return getConfigValue(navUrlKey);
        }
        return "";
    }

    /**
     * 返回隐私声明 主页标题名称
     *
     * @return 标题名称
     */
    public String getPrivacyMainTitle(boolean isPrivacyClicked) {
        if (stepConfig == null) {
            AppLogger.error(LOG_TAG, "getPrivacyMainTitle, load config file error.");
            return "";
        }
        // The title key depends only on the flag, not on the language: true reads "pri_name" and
        // false reads "use_name".
        return getConfigValue(isPrivacyClicked ? "pri_name" : "use_name");
    }

    /**
     * 返回隐私声明 首次跳转设置网页
     *
     * @return 首次展示的隐私声明设置的URL
     */
    public String getPrivacyMainUrl(boolean isPrivacyClicked) {
        // The ElvoMex branch works even when no config loaded.
        if (AppUtils.isElvoMexApp()) {
            // netEco端跳转至PrivacyStatementUtils指定的文件，不使用路径参数
            return isPrivacyClicked ? "file:///android_asset/" + PrivacyStatementUtils.getElvoMexPrivacyStatementUrl()
                    : "file:///android_asset/" + PrivacyStatementUtils.getAgreementFileName();
        }
        if (stepConfig == null) {
            AppLogger.error(LOG_TAG, "getPrivacyMainUrl, load config file error.");
            return "";
        }
        // Trace: isPrivacyClicked false with isChinese true selects "use_cn"; true with isChinese
        // false selects "pri_en".
        String navUrlKey = isPrivacyClicked ? (isChinese ? "pri_cn" : "pri_en") : (isChinese ? "use_cn" : "use_en");
        return getConfigValue(navUrlKey);
    }

    /**
     * 获取隐私声明/用户协议默认标题名
     *
     * @param isPrivacyClicked 是否为隐私声明
     * @return 标题名称
     */
    public String getPrivacyTitle(boolean isPrivacyClicked) {
        // Unlike the config titles, this default title comes from string resources in the app's
        // current language, not the device language.
        return getLocalizedResources(context).getString(isPrivacyClicked ? R.string.uikit_privacy_menu : R.string.user_agreement);
    }

    public Resources getLocalizedResources(@NonNull Context context) {
        // Builds a separate configuration context with the current app language's locale and
        // returns its resources; the passed context itself is left in place.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(LanguageUtil.getCurrentLanguage().getLocale());
        return context.createConfigurationContext(configuration).getResources();
    }
}
