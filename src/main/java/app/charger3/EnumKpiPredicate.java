/*
 * Binds one LiveBinMonitorService, one map entry and one KpiInfo into a java.util.function
 * Predicate, so that many EnumRes values can be checked against the same entry and KPI without
 * passing them on each call.
 */
package app.charger3;

import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Tests each EnumRes against the map entry and KpiInfo captured at construction. The decision is
 * made by LiveBinMonitorService.isMatchedEnum.
 */
public final class EnumKpiPredicate implements Predicate {

    public final LiveBinMonitorService monitorHelper;

    public final Map.Entry entry;

    public final KpiInfo kpiInfo;

    public EnumKpiPredicate(LiveBinMonitorService monitorHelper, Map.Entry entry, KpiInfo kpiInfo) {
        this.monitorHelper = monitorHelper;
        this.entry = entry;
        this.kpiInfo = kpiInfo;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The fields are copied to locals and passed unchanged; the tested object must be an
        // EnumRes or the cast throws before isMatchedEnum runs.
        LiveBinMonitorService monitorHelper = this.monitorHelper;
        Map.Entry entry = this.entry;
        KpiInfo kpiInfo = this.kpiInfo;
        return monitorHelper.isMatchedEnum((EnumRes) obj, entry, kpiInfo);
    }
}
