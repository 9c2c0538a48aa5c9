package app.mapper;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

/**
 * Filter form of SiteRepository.isInverterOrChargerDevice; any input that is not a Device throws
 * ClassCastException.
 */
public final class ChargeDevicePredicate implements Predicate {
    public ChargeDevicePredicate() {}

    @Override
    public final boolean test(Object input) {
        return SiteRepository.isInverterOrChargerDevice((Device) input);
    }

    public ChargeDevicePredicate(int i) {}
}
