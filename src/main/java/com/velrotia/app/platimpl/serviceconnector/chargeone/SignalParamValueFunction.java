/*
 * A java.util.function.Function that returns getValue of a SignalParam. Null input throws
 * NullPointerException, and other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;

import java.util.function.Function;

/**
 * 取信号参数的值。
 */
public final class SignalParamValueFunction implements Function {
    public SignalParamValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((SignalParam) obj).getValue();
    }
}
