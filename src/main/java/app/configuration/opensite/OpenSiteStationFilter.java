/*
 * Adapts SystemStartupFragment.isSelectable to a raw Predicate; each element is cast to
 * OpenSiteStationCheckableBean, so other types throw ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

public final class OpenSiteStationFilter implements Predicate {
    @Override
    public final boolean test(Object object) {
        return SystemStartupFragment.isSelectable((OpenSiteStationCheckableBean) object);
    }
}
