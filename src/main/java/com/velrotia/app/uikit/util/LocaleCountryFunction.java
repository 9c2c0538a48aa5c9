package com.velrotia.app.uikit.util;

import java.util.Locale;
import java.util.function.Function;

/**
 * Locale -> Country 名字
 */
public final class LocaleCountryFunction implements Function {
    /**
     * Returns the Locale's country code, which is empty when the locale has none.
     */
    public LocaleCountryFunction() {}

    @Override
    public Object apply(Object locale) {
        return ((Locale) locale).getCountry();
    }
}
