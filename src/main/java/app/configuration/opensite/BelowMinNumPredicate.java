/*
 * Adapts DeviceDiscoveringViewModel.testBelowMinNum to a raw java.util.function.Predicate object
 * for code that takes a Predicate.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;

import java.util.function.Predicate;

/**
 * Predicate forwarding to DeviceDiscoveringViewModel.testBelowMinNum. Input must be an
 * OpenSiteStationDevBean.
 */
public final class BelowMinNumPredicate implements Predicate {
    public BelowMinNumPredicate() {}

    @Override
    public final boolean test(Object obj) {
        // The result comes only from the static method, and this class holds no state.
        return DeviceDiscoveringViewModel.testBelowMinNum((OpenSiteStationDevBean) obj);
    }
}
