/*
 * Predicate that casts each item to DeviceKpiData and returns
 * UnifyDataUtils.checkNonIntegerCounter for it; other types throw ClassCastException.
 */
package app.iot.signal;

import com.velrotia.app.platform.saas.bean.DeviceKpiData;

import java.util.function.Predicate;

public final /* synthetic */ class DeviceKpiTestPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return UnifyDataUtils.checkNonIntegerCounter((DeviceKpiData) obj);
    }
}
