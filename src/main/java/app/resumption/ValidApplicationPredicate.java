package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.function.Predicate;

/**
 * Keeps applications younger than one day that still have at least one session.
 */
public final class ValidApplicationPredicate implements Predicate {
    public ValidApplicationPredicate() {}

    @Override
    public final boolean test( Object obj) {
        return ResumptionCacheUtils.isValidApplication((ResumptionApplicationBean) obj);
    }
}
