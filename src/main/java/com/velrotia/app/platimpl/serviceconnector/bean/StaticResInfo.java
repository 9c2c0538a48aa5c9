/*
 * Builds the URL of a static resource by filling the {baseUrl} and {language} placeholders in a
 * path template. The language placeholder is resolved through an optional map from language codes
 * to locale strings, with a default locale as the fallback.
 */
package com.velrotia.app.platimpl.serviceconnector.bean;

import io.reactivex.rxjava3.annotations.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageType;

import java.util.Map;
import java.util.Optional;

/**
 * 静态资源相关的信息
 *
 */
public class StaticResInfo {
    private static final String PLACEHOLDER_LANGUAGE = "{language}";
    private static final String PLACEHOLDER_BASE_URL = "{baseUrl}";

    private String name;
    private String defaultLanguage;
    private Map<String, String> languageLocaleConverter;
    private String path;

    public String getName() {
        return name;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public void setLanguageLocaleConverter(Map<String, String> languageLocaleConverter) {
        this.languageLocaleConverter = languageLocaleConverter;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置路径
     *
     * @param path path
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 转换为静态资源的url
     *
     * @param baseUrl       基础地址
     * @param languageType 语言类型
     * @return url
     */
    public String toUrl(String baseUrl, @NonNull LanguageType languageType) {
        // A null or empty template is returned as is, before any locale lookup.
        if (Kits.isEmptySting(path)) {
            return path;
        }
        // Falls back to defaultLanguage when the converter map is null, languageType is null, or
        // the map has no entry for its code. With converter {"zh": "zh_CN"}, language "zh" and
        // path "{baseUrl}/{language}/a.json", the result is baseUrl + "/zh_CN/a.json".
        String locale = Optional.ofNullable(languageLocaleConverter)
                .map(it -> languageType == null ? null : it.get(languageType.getLanguage()))
                .orElse(defaultLanguage);
        // String.replace swaps every occurrence of each placeholder. baseUrl and the resolved
        // locale must be non-null, because replace throws NullPointerException on a null
        // replacement.
        return path.replace(PLACEHOLDER_BASE_URL, baseUrl)
                .replace(PLACEHOLDER_LANGUAGE, locale);
    }
}
