/*
 * RxJava Function that casts its input to List and returns ListResponseFactory.wrapListAsSingle
 * applied to it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import app.mapper.ListResponseFactory;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListUnwrapFunction implements Function {
    @Override
    public final Object apply(Object t) throws Throwable {
        return ListResponseFactory.wrapListAsSingle((List) t);
    }
}
