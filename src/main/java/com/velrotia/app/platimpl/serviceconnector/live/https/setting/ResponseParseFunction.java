/*
 * An RxJava function that casts each item to String and returns the result of
 * LiveHttpCommonOpenSiteSignal.parseSetResult for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseParseFunction implements Function {
    public ResponseParseFunction() {
    }

    @Override
    public Object apply(Object response) throws Throwable {
        return LiveHttpCommonOpenSiteSignal.parseSetResult((String) response);
    }
}
