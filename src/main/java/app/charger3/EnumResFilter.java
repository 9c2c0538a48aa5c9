/*
 * Decides whether an EnumRes passes purely from the answer of
 * LiveBinMonitorService.matchesRunningMode.
 */
package app.charger3;

import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.function.Predicate;

public final class EnumResFilter implements Predicate {
    public EnumResFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean matchesRunningMode;
        // Any element that is not an EnumRes throws ClassCastException instead of testing false.
        matchesRunningMode = LiveBinMonitorService.matchesRunningMode((EnumRes) obj);
        return matchesRunningMode;
    }
}
