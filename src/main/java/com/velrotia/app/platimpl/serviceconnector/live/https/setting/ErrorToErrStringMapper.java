/*
 * An RxJava function that discards whatever error it gets and returns an Observable of the single
 * string "ERR".
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

/**
 * 将异常映射为 ERR 字符串结果。
 */
public final class ErrorToErrStringMapper implements Function {
    public ErrorToErrStringMapper() {
    }

    @Override
    public Object apply(Object error) {
        return Observable.just("ERR");
    }
}
