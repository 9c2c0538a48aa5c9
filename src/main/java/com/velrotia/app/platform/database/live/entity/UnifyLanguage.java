/*
 * Picks a display name for an item in the current language. Implementers must supply the Chinese,
 * English and Japanese names, and each other language getter returns the English name unless it is
 * overridden. getLanguageValue chooses a rule by connection type, by the build flavor read from
 * package meta-data and by whether this is the smart-site app. It then defers to
 * getAppLanguageValue, to getSmartSiteAppLanguageValue or to a rule based on the system default
 * locale.
 */
package com.velrotia.app.platform.database.live.entity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.connect.ServiceFacade;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.LanguageUtils;

import java.util.Locale;
import java.util.Optional;

import app.log.AppLogger;

public interface UnifyLanguage {
    String SIGNAL_NAME_SEPARATOR = "##";

    static String getFlavorsName(ApplicationInfo info) {
        return readFlavorsName(info);
    }

    /**
     * Reads the text stored under the meta-data key "flavorsName"; Bundle.getString returns null
     * when that key is absent.
     */
    private static String readFlavorsName(ApplicationInfo info) {
        return info.metaData.getString("flavorsName");
    }

    /**
     * 获取名称
     *
     * @return 名称
     */
    String getNameZh();

    /**
     * 获取名称 英文
     *
     * @return 名称
     */
    String getNameEn();

    /**
     * 获取名称 俄文
     *
     * @return 名称
     */
    default String getNameRu() {
        // This is the default for languages that have no names of their own: it returns the
        // English name, so an implementer only needs to override the languages it actually has.
        return getNameEn();
    }

    /**
     * 获取名称 日文
     *
     * @return 名称
     */
    String getNameJa();

    /**
     * 获取名称 德文
     *
     * @return 名称
     */
    default String getNameDe() {
        return getNameEn();
    }

    /**
     * 获取名称 西班牙文
     *
     * @return 名称
     */
    default String getNameSp() {
        return getNameEn();
    }

    /**
     * 获取名称 荷兰文
     *
     * @return 名称
     */
    default String getNameNl() {
        return getNameEn();
    }

    /**
     * 获取名称 意大利文
     *
     * @return 名称
     */
    default String getNameIt() {
        return getNameEn();
    }

    /**
     * 获取名称 法文
     *
     * @return 名称
     */
    default String getNameFr() {
        return getNameEn();
    }

    /**
     * 获取名称 波兰文
     *
     * @return 名称
     */
    default String getNamePl() {
        return getNameEn();
    }

    /**
     * 获取名称 匈牙利语
     *
     * @return 名称
     */
    default String getNameHu() {
        return getNameEn();
    }

    /**
     * 获取名称 葡萄牙文
     *
     * @return 名称
     */
    default String getNamePo() {
        return getNameEn();
    }

    /**
     * 获取名称 韩文
     *
     * @return 名称
     */
    default String getNameKo() {
        return getNameEn();
    }

    /**
     * 获取名称 土耳其文
     *
     * @return 名称
     */
    default String getNameTu() {
        return getNameEn();
    }

    /*
     * 获取名称 繁体中文
     *
     * @return 名称
     */
    default String getNameZhTW() {
        return getNameEn();
    }

    /**
     * 获取名称 越南文
     *
     * @return 名称
     */
    default String getNameVi() {
        return getNameEn();
    }

    /**
     * 获取名称 乌克兰文
     *
     * @return 名称
     */
    default String getNameUk() {
        return getNameEn();
    }

    /**
     * 获取app语言值
     *
     * @return app语言值
     */
    default String getAppLanguageValue() {
        // Compares the app language code against each listed code in order and returns the
        // matching getter. Any code that is not listed, for example "ru", returns the English
        // name, so getNameRu is never reached from here. Example: "pt" gives getNamePo, which is
        // the English name unless it is overridden.
        String language = LanguageUtil.getCurrentLanguage().getLanguage();
        if (language.equals("zh")) {
            return getNameZh();
        } else if (language.equals("en")) {
            return getNameEn();
        } else if (language.equals("de")) {
            return getNameDe();
        } else if (language.equals("es")) {
            return getNameSp();
        } else if (language.equals("nl")) {
            return getNameNl();
        } else if (language.equals("it")) {
            return getNameIt();
        } else if (language.equals("fr")) {
            return getNameFr();
        } else if (language.equals("pl")) {
            return getNamePl();
        } else if (language.equals("hu")) {
            return getNameHu();
        } else if (language.equals("pt")) {
            return getNamePo();
        } else if (language.equals("vi")) {
            return getNameVi();
        } else if (language.equals("tr")) {
            return getNameTu();
        } else if (language.equals("uk")) {
            return getNameUk();
        } else if (language.equals("zh_tw")) {
            return getNameZhTW();
        } else if (language.equals("ja")) {
            return getNameJa();
        } else if (language.equals("ko")) {
            return getNameKo();
        } else {
            return getNameEn();
        }
    }

    /**
     * 获取语言值
     *
     * @return 语言值
     */
    default String getLanguageValue() {
        // For a charge_pile connection only the app language is used, and a null or empty
        // translation falls back to the English name.
        if (ServiceFacade.isConnectType("charge_pile")) {
            String nameForSearch = getAppLanguageValue();
            return TextUtils.isEmpty(nameForSearch) ? getNameEn() : nameForSearch;
        }
        try {
            // The Optional turns a null ApplicationInfo into an empty flavor name, so the
            // comparisons below see "" rather than null.
            String flavorsName = Optional.ofNullable(BaseApp.getContext().getPackageManager()
                            .getApplicationInfo(BaseApp.getContext().getPackageName(),
                                    PackageManager.GET_META_DATA))
                    .map(info -> getFlavorsName(info))
                    .orElse("");
            // The smart-site check runs before the flavor check, so a smart-site app ignores the
            // energyCloud rule.
            if (AppUtils.isSmartSiteApp()) {
                return getSmartSiteAppLanguageValue();
            } else if ("energyCloud".equals(flavorsName)) {
                // The energyCloud flavor offers only Chinese or English, and LanguageUtil makes
                // that choice rather than the system locale.
                return LanguageUtil.isChinese() ? getNameZh() : getNameEn();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is only logged, and control falls through to the locale rule
            // below.
            AppLogger.error("getLanguageValue NameNotFoundException");
        }

        // This last rule runs whenever no earlier branch has returned, and it uses the system
        // default locale rather than the app language. German is chosen only when getNameDe is
        // non-empty; because the default getNameDe returns the English name, that check only
        // matters for overrides.
        if (LanguageUtils.isSimpleChinese(Locale.getDefault())) {
            return getNameZh();
        } else if ("de".equalsIgnoreCase(Locale.getDefault().getLanguage()) && !Kits.isEmptySting(getNameDe())) {
            return getNameDe();
        } else {
            return getNameEn();
        }
    }

    /**
     * 获取信号名称
     *
     * @return 信号名称
     */
    default String getSmartSiteAppLanguageValue() {
        String language = LanguageUtil.getCurrentLanguage().getLanguage();
        String translation;
        // Only "zh" and "ja" have their own cases. Japanese is shown only when the smart-site app
        // reports Japanese support, and every other code, including "en", gets the English name.
        switch (language) {
            case "zh":
                translation = getNameZh();
                break;
            case "ja":
                if (AppUtils.getInstance().isSmartSiteSupportJa()) {
                    translation = getNameJa();
                } else {
                    translation = getNameEn();
                }
                break;
            case "en":
            default:
                translation = getNameEn();
                break;
        }
        return translation;
    }
}
