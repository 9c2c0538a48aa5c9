/*
 * An RxJava Function that maps a LiveService to its platform version; non-LiveService input fails
 * the cast.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

import app.live.LiveService;

public final class ValueExtractFunction implements Function {
    public ValueExtractFunction() {
    }

    @Override
    public final Object apply(Object object) {
        return ((LiveService) object).getPlatformVersion();
    }
}
