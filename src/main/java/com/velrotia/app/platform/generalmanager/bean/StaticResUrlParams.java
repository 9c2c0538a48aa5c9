/*
 * Holds a language and a static resource name. With no setters or constructor, both stay null
 * unless assigned through field access.
 */
package com.velrotia.app.platform.generalmanager.bean;

import com.velrotia.app.base.util.LanguageType;

public class StaticResUrlParams {
    private LanguageType language;
    private String staticResName;

    public LanguageType getLanguage() {
        return language;
    }

    public String getStaticResName() {
        return staticResName;
    }
}
