/*
 * A Predicate over OpenSiteStationCheckableBean that simply delegates to
 * AbsDeviceSelfCheckViewModel.isNotPassed for each bean.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

public final class CheckablePredicate implements Predicate<OpenSiteStationCheckableBean> {
    @Override
    public final boolean test(OpenSiteStationCheckableBean it) {
        return AbsDeviceSelfCheckViewModel.isNotPassed(it);
    }
}
