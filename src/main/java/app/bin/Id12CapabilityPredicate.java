/*
 * Stream filter that keeps capabilities with id 12; isSupportCerManageFunction takes the first
 * match.
 */
package app.bin;

import com.velrotia.app.platform.monitormanager.bean.BinCapability;

import java.util.function.Predicate;

public final class Id12CapabilityPredicate implements Predicate<BinCapability> {
    @Override
    public final boolean test(BinCapability binCapability) {
        return BinCapabilityCache.matchesId12(binCapability);
    }
}
