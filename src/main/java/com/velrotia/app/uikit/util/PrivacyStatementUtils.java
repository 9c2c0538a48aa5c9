/*
 * Picks local HTML file names and relative paths for the personal data list, the privacy
 * statement, the SDK list and the usage agreement. The choice depends on whether the app language
 * is Chinese and, for the two paths, whether the default locale's country is China. Nothing is
 * cached, so each call reflects the current locale.
 */
package com.velrotia.app.uikit.util;

import android.text.TextUtils;

import com.velrotia.app.base.util.LanguageUtil;

import java.util.Locale;

import app.log.AppLogger;

/**
 * 隐私声明工具类
 *
 */
public class PrivacyStatementUtils {

    public static final String LOG_TAG = "PrivacyStatementUtils";

    /**
     * 获取个人数据收集清单文件名
     *
     * @return 个人数据收集清单文件名
     */
    public static String getPersonalDataListFileName() {
        if (LanguageUtil.isChinese()) {
            return "collection_of_personal_data_list_cn_elvomex.html";
        }
        return "collection_of_personal_data_list_en_elvomex.html";
    }

    /**
     * 获取隐私声明url
     *
     * @return 隐私声明url
     */
    public static String getElvoMexPrivacyStatementUrl() {
        boolean isChinese = LanguageUtil.isChinese();
        // Country and language are tested separately, giving four paths. For example, Chinese
        // language with a non-China country returns the zoneEn/zh path.
        boolean isChina = TextUtils.equals(Locale.CHINA.getCountry(), Locale.getDefault().getCountry());
        AppLogger.info(LOG_TAG, "getElvoMexPrivacyStatementUrl chinese: " + isChinese + " isChina: " + isChina);
        if (isChina) {
            if (isChinese) {
                return "zoneCn/zh/privacyInfo_cn_zh.html";
            }
            return "zoneCn/en/privacyInfo_cn_en.html";
        }
        if (isChinese) {
            return "zoneEn/zh/privacyInfo_en_zh.html";
        }
        return "zoneEn/en/privacyInfo_en_en.html";
    }

    /**
     * 获取sdk列表地址
     *
     * @return sdk列表地址
     */
    public static String getSdkListUrl() {
        boolean isChinese = LanguageUtil.isChinese();
        boolean isChina = TextUtils.equals(Locale.CHINA.getCountry(), Locale.getDefault().getCountry());
        // Uses the same two tests and the same four-way choice as the privacy path, and logs under
        // the privacy method's label.
        AppLogger.info(LOG_TAG, "getElvoMexPrivacyStatementUrl chinese: " + isChinese + " isChina: " + isChina);

        if (isChina) {
            if (isChinese) {
                return "zoneCn/zh/sdk_list_cn_elvomex_zh.html";
            }
            return "zoneCn/en/sdk_list_cn_elvomex_en.html";
        }
        if (isChinese) {
            return "zoneEn/zh/sdk_list_en_elvomex_en_zh.html";
        }
        return "zoneEn/en/sdk_list_en_elvomex_en.html";
    }

    /**
     * 获取使用协议名称
     *
     * @return 使用协议名称
     */
    public static String getAgreementFileName() {
        // Only the language decides here; the country plays no part.
        if (LanguageUtil.isChinese()) {
            return "agreeInfo_cn.html";
        }
        return "agreeInfo_en.html";
    }
}
