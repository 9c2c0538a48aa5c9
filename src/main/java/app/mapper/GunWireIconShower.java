/*
 * RxJava mapping step that keeps a gun wire width fixed at construction and, for each
 * ChargerControlApi input, returns showGunWireIcon called with that width.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class GunWireIconShower implements Function {
    public final double gunWireWidth;

    public GunWireIconShower(double gunWireWidth) {
        this.gunWireWidth = gunWireWidth;
    }

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).showGunWireIcon(gunWireWidth);
    }
}
