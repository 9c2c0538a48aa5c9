/*
 * Casts its input to SignalParam and returns ChargerSignalHttpService.toGunLockInfo for it. Null
 * reaches that method unchanged, while other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 转换为枪锁信息。
 */
public final class GunLockInfoMapper implements Function {
    public GunLockInfoMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.toGunLockInfo((SignalParam) obj);
    }
}
