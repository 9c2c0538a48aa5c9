package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.function.Predicate;

/**
 * True when the application's devUuid matches the id rebuilt from the current connection.
 */
public final class SameDevicePredicate implements Predicate {
    public SameDevicePredicate() {}

    @Override
    public final boolean test( Object obj) {
        return ResumptionCacheUtils.isCurrentDeviceApp((ResumptionApplicationBean) obj);
    }
}
