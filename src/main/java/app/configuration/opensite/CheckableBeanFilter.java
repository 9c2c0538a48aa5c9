package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

/**
 * Keeps the checkable beans that StationCheckHelper.isCheckStatusFailedCheck accepts. The int
 * constructor argument is ignored.
 */
public final class CheckableBeanFilter implements Predicate {
    public CheckableBeanFilter() {}

    @Override
    public boolean test(Object openSiteStationCheckableBean) { return SysSelfCheckViewModel.isCheckStatusFailedCheck((OpenSiteStationCheckableBean)openSiteStationCheckableBean); }

    public CheckableBeanFilter(int i) {}
}
