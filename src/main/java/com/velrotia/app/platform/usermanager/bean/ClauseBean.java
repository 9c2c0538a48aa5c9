/*
 * Describes one legal clause with its release, archive and offline times and a list of per-locale
 * names. getHtml fills a URL template from the app id, group id, language, type, archive date and
 * app version. getMatchingNameByLocale picks the names entry whose locale matches the current
 * language, falling back to the first entry or to an empty Names.
 */
package com.velrotia.app.platform.usermanager.bean;

import androidx.annotation.Keep;

import app.modbus.bytes.StringUtils2;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 条款协议/隐私保护实体
 */
@Keep
public class ClauseBean {
    /**
     * Has seven %s slots, filled in order by getHtml. The {baseUrl} token is not a format
     * specifier, so String.format leaves it unchanged in the returned string.
     */
    public static final String BASE_URL_DPCLOUD_PRIVACY = "{baseUrl}/dpcloud/privacy/%s_%s_%s_%s_%s.html" + "?releasedTime=%s&appVersion=%s&from=Android";
    private int historyToggle;
    private int tooltipToggle;
    private String legalClauseId;
    private String id;
    private String type;
    private String legalClauseGroupId;
    private String releasedTime;
    /**
     * Starts empty rather than null, so an unset value makes getHtml parse the text " 00:00:00"
     * instead of "null 00:00:00".
     */
    private String archivedTime = "";
    private String offlineTime;
    /**
     * Starts as an empty list, but setNames can replace it with null; getMatchingNameByLocale
     * checks it with Kits.isEmpty before streaming.
     */
    private List<Names> names = new ArrayList<>();
    private List<String> supportedClientAppVersion;

    public int getHistoryToggle() {
        return historyToggle;
    }

    public void setHistoryToggle(int historyToggle) {
        this.historyToggle = historyToggle;
    }

    public int getTooltipToggle() {
        return tooltipToggle;
    }

    public void setTooltipToggle(int tooltipToggle) {
        this.tooltipToggle = tooltipToggle;
    }

    public String getLegalClauseId() {
        return legalClauseId;
    }

    public void setLegalClauseId(String legalClauseId) {
        this.legalClauseId = legalClauseId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLegalClauseGroupId() {
        return legalClauseGroupId;
    }

    public void setLegalClauseGroupId(String legalClauseGroupId) {
        this.legalClauseGroupId = legalClauseGroupId;
    }

    public String getReleasedTime() {
        return releasedTime;
    }

    public void setReleasedTime(String releasedTime) {
        this.releasedTime = releasedTime;
    }

    public String getArchivedTime() {
        return archivedTime;
    }

    public void setArchivedTime(String archivedTime) {
        this.archivedTime = archivedTime;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public List<Names> getNames() {
        return names;
    }

    public void setNames(List<Names> names) {
        this.names = names;
    }

    public List<String> getSupportedClientAppVersion() {
        return supportedClientAppVersion;
    }

    public void setSupportedClientAppVersion(List<String> supportedClientAppVersion) {
        this.supportedClientAppVersion = supportedClientAppVersion;
    }

    public String getHtml(String appId) {
        // Only two language codes are produced: zh-cn when LanguageUtil.isChinese is true, and
        // en-us for every other language.
        String localLanguage = LanguageUtil.isChinese() ? "zh-cn" : "en-us";
        // This local shadows the field. this.archivedTime is the date text, and the local holds
        // the millisecond value StringUtils2 derives from that date at 00:00:00 in GMT+08:00.
        long archivedTime = StringUtils2.getMillisWithTimezone(this.archivedTime + " 00:00:00",
                TimeZone.getTimeZone("GMT+08:00"));
        // Fills the slots with appId, legalClauseGroupId, language, type and the archive date
        // text. The archive milliseconds go into the releasedTime query value, then comes the app
        // version name. The releasedTime field itself is not used.
        return String.format(BASE_URL_DPCLOUD_PRIVACY, appId, legalClauseGroupId, localLanguage, type,
                this.archivedTime, archivedTime, Kits.getVersionName());
    }

    /**
     * 获取语言匹配的名字
     *
     * @return 名字对象
     */
    public Names getMatchingNameByLocale() {
        String currentLocale = LanguageUtil.getCurrentLanguage().getAlias();
        if (Kits.isEmpty(names)) {
            // An empty list yields a new Names with every field null rather than null itself, so
            // callers can call its getters without checking the result for null.
            return new Names();
        }
        // Returns the first name whose locale equals the current alias ignoring case; a null
        // locale never matches, and if nothing matches the first element is returned. For example,
        // alias en-US with locales zh-CN and EN-us yields the EN-us entry, while locales zh-CN and
        // fr-FR yield zh-CN. The fallback passed to orElse is built on every call, even when a
        // match exists.
        return names.stream()
                .filter(name -> currentLocale.equalsIgnoreCase(name.getLocale()))
                .findFirst()
                .orElse(names.stream().findFirst().orElse(new Names()));
    }

    /**
     * 名字实体
     */
    public static class Names {
        /**
         * Every field stays null in the fallback instance returned above, so getTranslation can
         * return null.
         */
        private String legalClauseId;
        private String locale;
        private String translation;

        public String getLegalClauseId() {
            return legalClauseId;
        }

        public void setLegalClauseId(String legalClauseId) {
            this.legalClauseId = legalClauseId;
        }

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

    }
}
