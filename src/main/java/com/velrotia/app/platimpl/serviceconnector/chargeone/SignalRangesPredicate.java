/*
 * A java.util.function.Predicate that casts each element to SignalParam.SignalRanges and tests
 * true only when ChargerSignalHttpService.hasRanges returns true for it.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;

import java.util.function.Predicate;

/**
 * 过滤断言器：由 ChargerSignalHttpService 判断信号范围。
 */
public final class SignalRangesPredicate implements Predicate {
    public SignalRangesPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return ChargerSignalHttpService.hasRanges((SignalParam.SignalRanges) obj);
    }
}
