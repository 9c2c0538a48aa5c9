package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

/**
 * Predicate forwarding to SystemStartupFragment.isFailed. Input must be an
 * OpenSiteStationCheckableBean, or the cast throws.
 */
public final class CheckFailedPredicate implements Predicate {
    public CheckFailedPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return SystemStartupFragment.isFailed((OpenSiteStationCheckableBean) obj);
    }
}
