package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

/**
 * Predicate forwarding to DeviceDiscoveringViewModel.isStatusNotFailed.
 * Non-OpenSiteStationCheckableBean input throws ClassCastException.
 */
public final class j2_2 implements Predicate {
    public j2_2() {}

    @Override
    public final boolean test(Object obj) {
        return DeviceDiscoveringViewModel.testBeanNotFailed((OpenSiteStationCheckableBean) obj);
    }
}
