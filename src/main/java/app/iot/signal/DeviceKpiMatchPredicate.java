/*
 * Predicate that casts each item to DeviceKpiData and returns UnifyDataUtils.checkCounterValueSet
 * for it; other types throw ClassCastException.
 */
package app.iot.signal;

import com.velrotia.app.platform.saas.bean.DeviceKpiData;

import java.util.function.Predicate;

public final /* synthetic */ class DeviceKpiMatchPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return UnifyDataUtils.checkCounterValueSet((DeviceKpiData) obj);
    }
}
