/*
 * A Predicate over OpenSiteStationCheckableBean that is true exactly when
 * AbsDeviceSelfCheckViewModel.SelfCheckObserver.isPassed returns true for the bean.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

public final class FailedTipPredicate implements Predicate<OpenSiteStationCheckableBean> {
    @Override
    public final boolean test(OpenSiteStationCheckableBean value) {
        return AbsDeviceSelfCheckViewModel.SelfCheckObserver.isPassed(value);
    }
}
