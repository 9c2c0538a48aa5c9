package com.velrotia.app.base.util;

import android.os.LocaleList;

import java.util.function.Function;

/**
 * function for locale list to its first locale.
 *
 */
public final class FileLocaleListFunction implements Function {
    public FileLocaleListFunction() {
    }

    @Override
    public Object apply(Object locale) {
        // Picking the first locale, and any empty-list case, is left to FileUtils.getFirstLocale.
        return FileUtils.getFirstLocale((LocaleList) locale);
    }
}
