/*
 * Stream predicate that keeps non-null CurrentDeviceBean values; because of the cast, a non-null
 * object of another type throws ClassCastException.
 */
package app.configcheck;

import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullDevicePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
                return Objects.nonNull((OpenSiteStationDevBean.CurrentDeviceBean) obj);}


    public NonNullDevicePredicate() {
    }
}
