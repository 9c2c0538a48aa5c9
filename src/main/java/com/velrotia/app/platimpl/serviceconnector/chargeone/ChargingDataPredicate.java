/*
 * Adapts ChargerDeviceHttpService.filterChargingData to java.util.function.Predicate rather than
 * the RxJava Predicate, so it fits Java streams and collection filtering.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingData;

import java.util.function.Predicate;

public final class ChargingDataPredicate implements Predicate {
    public ChargingDataPredicate() {}

    /**
     * 判断给定的充电数据是否满足过滤条件
     *
     * @param chargingData 包含充电数据的对象
     * @return 满足条件时返回true，否则返回false
     */
    @Override
    public final boolean test(Object chargingData) {
        // An element that is not ChargingData throws ClassCastException rather than testing false.
        return ChargerDeviceHttpService.filterChargingData((ChargingData) chargingData);
    }
}
