/*
 * Stream filter that keeps capabilities with id 33, picking the entry isVersion2Supported
 * inspects.
 */
package app.bin;

import com.velrotia.app.platform.monitormanager.bean.BinCapability;

import java.util.function.Predicate;

public final class Id33CapabilityPredicate implements Predicate<BinCapability> {
    @Override
    public final boolean test(BinCapability binCapability) {
        return BinCapabilityCache.matchesId33(binCapability);
    }
}
