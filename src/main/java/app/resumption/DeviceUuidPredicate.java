/*
 * Predicate delegating to isOwnDeviceEntry: true when the application's devUuid equals the one
 * rebuilt from the current connection.
 */
package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.function.Predicate;

public final class DeviceUuidPredicate implements Predicate {
    public DeviceUuidPredicate() {}

    @Override
    public final boolean test( Object obj) {
        return ResumptionCacheUtils.isOwnDeviceEntry((ResumptionApplicationBean) obj);
    }
}
