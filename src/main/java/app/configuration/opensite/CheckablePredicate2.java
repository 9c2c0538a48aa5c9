/*
 * Adapts SysSelfCheckViewModel.isCheckStatusOneCheck to a raw Predicate, casting each tested
 * object to OpenSiteStationCheckableBean before delegating.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

public final class CheckablePredicate2 implements Predicate {
    public CheckablePredicate2() {
    }

    @Override
    public final boolean test(Object obj) {
        return SysSelfCheckViewModel.isCheckStatusOneCheck((OpenSiteStationCheckableBean) obj);
    }
}
