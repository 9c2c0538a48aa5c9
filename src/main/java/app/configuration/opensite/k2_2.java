package app.configuration.opensite;

import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;

import java.util.function.Predicate;

/**
 * Predicate forwarding to DeviceDiscoveringViewModel.isBelowMinNum. Input must be an
 * OpenSiteStationDevBean.
 */
public final class k2_2 implements Predicate {
    public k2_2() {}

    @Override
    public final boolean test(Object obj) {
        return DeviceDiscoveringViewModel.testBelowMinNum((OpenSiteStationDevBean) obj);
    }
}
