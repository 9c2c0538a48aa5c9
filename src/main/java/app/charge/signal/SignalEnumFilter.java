package app.charge.signal;

import app.inspection.InspectionInfo;

import java.util.function.Predicate;

/**
 * Raw Predicate for stream filters that casts each element to InspectionInfo, so elements of any
 * other type throw ClassCastException.
 */
public final class SignalEnumFilter implements Predicate {
    /**
     * Applies this predicate to the given argument.
     *
     * @param o the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public final boolean test(Object o) {
        return LiveSiteConfigHelper.hasNonEmptyValue((InspectionInfo) o);
    }
}
