/*
 * An RxJava function that ignores the error it receives and returns an Observable emitting the
 * single string "ERR".
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

/**
 * 将异常映射为 ERR 字符串结果。
 */
public final class ErrorToErrStringFallback implements Function {
    public ErrorToErrStringFallback() {
    }

    @Override
    public Object apply(Object error) {
        return Observable.just("ERR");
    }
}
