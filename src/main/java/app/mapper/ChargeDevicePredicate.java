package app.mapper;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

/**
 * Filter form of PileSignalSettingViewModel.isPileDevice; any input that is not a Device throws
 * ClassCastException.
 */
public final class ChargeDevicePredicate implements Predicate {
    public ChargeDevicePredicate() {}

    @Override
    public final boolean test(Object input) {
        return PileSignalSettingViewModel.isPileDevice((Device) input);
    }
}
