/*
 * Maps a Configuration to its LocaleList via getLocales(); the Object parameter is cast, so any
 * other type throws ClassCastException.
 */
package com.velrotia.app.base.util;

import android.content.res.Configuration;

import java.util.function.Function;

/**
 * function for configuration to locales.
 *
 */
public final class ConfigurationLocalesFunction implements Function {
    public ConfigurationLocalesFunction() {
    }

    @Override
    public Object apply(Object configuration) {
        return ((Configuration) configuration).getLocales();
    }
}
