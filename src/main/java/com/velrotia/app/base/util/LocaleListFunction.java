/*
 * Maps a LocaleList to the result of LanguageUtils.getLanguageFromLocaleList; any other input type
 * throws ClassCastException at the cast.
 */
package com.velrotia.app.base.util;

import android.os.LocaleList;

import java.util.function.Function;

/**
 * function for locale to language.
 *
 */
public final class LocaleListFunction implements Function {
    public LocaleListFunction() {
    }

    @Override
    public Object apply(Object localeList) {
        return LanguageUtils.getLanguageFromLocaleList((LocaleList) localeList);
    }
}
