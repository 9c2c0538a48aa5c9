/*
 * Predicate that accepts a checkable station bean only when the bean's own isMinNumFail check
 * returns true; each input is cast to that bean type.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

public final class MinNumFailFilter implements Predicate {
    public MinNumFailFilter() {
    }

    @Override
    // Predicate.test()
    public final boolean test(Object object) {
        return ((OpenSiteStationCheckableBean) object).isMinNumFail();
    }
}
