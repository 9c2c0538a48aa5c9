/*
 * Accepts a device KPI record only when UnifyDataUtils.checkKpiUnit approves it, so it can serve
 * as a stream filter.
 */
package app.iot.signal;

import com.velrotia.app.platform.saas.bean.DeviceKpiData;

import java.util.function.Predicate;

/**
 * kpi过滤条件
 */
public final class DeviceKpiPredicate implements Predicate<DeviceKpiData> {
    @Override
    public boolean test(DeviceKpiData item) {
        return UnifyDataUtils.checkKpiUnit(item);
    }
}
