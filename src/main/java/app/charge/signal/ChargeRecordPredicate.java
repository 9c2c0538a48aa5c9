package app.charge.signal;

import com.velrotia.app.platform.renbedor.bean.ChargeRecordNewBean;

import java.util.function.Predicate;

/**
 * Raw Predicate that delegates to hasValidStartTime; elements must be ChargeRecordNewBean or the
 * cast throws ClassCastException.
 */
public final class ChargeRecordPredicate implements Predicate {
    /**
     * Applies this predicate to the given argument.
     *
     * @param o the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public final boolean test(Object o) {
        return ChargerRecordParsingHelper.hasValidStartTime((ChargeRecordNewBean) o);
    }
}
