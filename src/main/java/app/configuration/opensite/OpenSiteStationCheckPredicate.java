/*
 * Raw Predicate that casts each element to OpenSiteStationCheckableBean and leaves the decision to
 * SysSelfCheckViewModel.isSubTypeOneCheck; an element of another type throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Predicate;

public final class OpenSiteStationCheckPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return SysSelfCheckViewModel.isSubTypeOneCheck((OpenSiteStationCheckableBean) obj);
    }
}
