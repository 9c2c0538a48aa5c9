/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns loadGunLockInfo()
 * from it.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class GunLockInfoLoader implements Function {
    public GunLockInfoLoader() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).loadGunLockInfo();
    }
}
