/*
 * Filters out null BinSignalParam elements, so that sumSigCount can call sigParamIntValue on each
 * remaining param.
 */
package app.bin.util;

import com.velrotia.app.platform.signalmanager.BinSignalParam;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullSigParamPredicate implements Predicate {
    public NonNullSigParamPredicate() {}

    @Override
    public final boolean test(Object object) {
        return Objects.nonNull((BinSignalParam) object);
    }
}
