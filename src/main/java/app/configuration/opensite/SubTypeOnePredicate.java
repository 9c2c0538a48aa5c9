/*
 * A Predicate over OpenSiteStationCheckableBean whose result is
 * DeviceDiscoveringFragment.isUnchecked for the given bean.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

public final class SubTypeOnePredicate implements Predicate<OpenSiteStationCheckableBean> {
    @Override
    public final boolean test(OpenSiteStationCheckableBean value) {
        return DeviceDiscoveringFragment.isUnchecked(value);
    }
}
