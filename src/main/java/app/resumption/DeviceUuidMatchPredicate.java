/*
 * Predicate that is true when an application's devUuid equals the identifier rebuilt from the
 * current connection, delegating to isDeviceMatch.
 */
package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.function.Predicate;

public final class DeviceUuidMatchPredicate implements Predicate {
    public DeviceUuidMatchPredicate() {}

    @Override
    public final boolean test( Object obj) {
        return ResumptionCacheUtils.isDeviceMatch((ResumptionApplicationBean) obj);
    }
}
