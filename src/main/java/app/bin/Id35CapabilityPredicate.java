/*
 * Stream filter that keeps capabilities with id 35, picking the entry isVersion1Supported
 * inspects.
 */
package app.bin;

import com.velrotia.app.platform.monitormanager.bean.BinCapability;

import java.util.function.Predicate;

public final class Id35CapabilityPredicate implements Predicate<BinCapability> {
    @Override
    public final boolean test(BinCapability binCapability) {
        return BinCapabilityCache.matchesId35(binCapability);
    }
}
