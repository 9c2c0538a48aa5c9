/*
 * Raw Predicate that casts each input to OpenSiteStationCheckableBean and keeps it when
 * SysSelfCheckViewModel.isCheckStatusFailedCheck returns true; any other input type throws
 * ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

/**
 * Keeps the checkable beans that StationCheckHelper.isCheckStatusFailedCheck accepts.
 */
public final class CheckableBeanFilter implements Predicate {
    public CheckableBeanFilter() {}

    @Override
    public boolean test(Object openSiteStationCheckableBean) { return SysSelfCheckViewModel.isCheckStatusFailedCheck((OpenSiteStationCheckableBean)openSiteStationCheckableBean); }
}
