/*
 * Casts the input to ChargerControlApi and returns its getGunWireCurrent() result unchanged.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;
import io.reactivex.rxjava3.functions.Function;

public final class GunWireCurrentMapper implements Function {
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getGunWireCurrent();
    }
}
