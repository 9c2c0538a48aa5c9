/*
 * Predicate that is true when the application's devUuid equals the one rebuilt from the current
 * connection, via isOwnedByCurrentDevice.
 */
package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.function.Predicate;

public final class DeviceOwnerPredicate implements Predicate {
    public DeviceOwnerPredicate() {}

    @Override
    public final boolean test( Object obj) {
        return ResumptionCacheUtils.isOwnedByCurrentDevice((ResumptionApplicationBean) obj);
    }
}
