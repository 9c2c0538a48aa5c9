/*
 * RxJava mapper that passes each response string, with the signal list captured at construction,
 * to ResponseParseUtils.wrapSetResult. The same list is used for every emission.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import app.bin.util.ResponseParseUtils;

/**
 * 信号结果转换
 */
public final class SignalListMapper implements Function {
    public final List signalList;

    public SignalListMapper(final List signalList) {
        this.signalList = signalList;
    }

    @Override
    public final Object apply(final Object str) {
        return ResponseParseUtils.wrapSetResult((String) str, signalList);
    }
}
