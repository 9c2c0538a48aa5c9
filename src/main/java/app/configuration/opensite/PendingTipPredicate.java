/*
 * A Predicate over OpenSiteStationCheckableBean that delegates to
 * AbsDeviceSelfCheckViewModel.SelfCheckObserver.isNullOrInProgress, for use wherever a Predicate
 * is required.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

public final class PendingTipPredicate implements Predicate<OpenSiteStationCheckableBean> {
    @Override
    public final boolean test(OpenSiteStationCheckableBean it) {
        return AbsDeviceSelfCheckViewModel.SelfCheckObserver.isNullOrInProgress(it);
    }
}
