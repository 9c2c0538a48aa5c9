/*
 * Wraps the static DeviceDiscoveringViewModel.testBeanNotFailed check in a raw Predicate object,
 * so it can be passed wherever a Predicate is taken.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

/**
 * Predicate forwarding to DeviceDiscoveringViewModel.testBeanNotFailed.
 * Non-OpenSiteStationCheckableBean input throws ClassCastException.
 */
public final class CheckNotFailedPredicate implements Predicate {
    public CheckNotFailedPredicate() {}

    @Override
    public final boolean test(Object obj) {
        // The class keeps no state, so one instance can be shared and reused for any number of
        // tests.
        return DeviceDiscoveringViewModel.testBeanNotFailed((OpenSiteStationCheckableBean) obj);
    }
}
