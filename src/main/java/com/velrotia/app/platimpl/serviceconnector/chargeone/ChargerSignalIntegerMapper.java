/*
 * Adapts ChargerSignalHttpService.wrapOnlineStatus to the RxJava Function interface. The class
 * keeps no state.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 将Integer交给ChargerSignalHttpService处理的映射器
 */
public final class ChargerSignalIntegerMapper implements Function {
    public ChargerSignalIntegerMapper() {}

    @Override
    public final Object apply(Object e) {
        // A Long such as 1L is not converted and throws ClassCastException.
        return ChargerSignalHttpService.wrapOnlineStatus((Integer) e);
    }
}
