/*
 * Accepts only stations that SysSelfCheckViewModel.isInheritInProgressCheck accepts, exposing that
 * static check as a java.util.function.Predicate over station beans.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

/**
 * station checkable predicate
 */
public final class StationCheckablePredicate implements Predicate<OpenSiteStationCheckableBean> {
    public StationCheckablePredicate() {
    }

    @Override
    public boolean test(OpenSiteStationCheckableBean station) {
        return SysSelfCheckViewModel.isInheritInProgressCheck(station);
    }
}
