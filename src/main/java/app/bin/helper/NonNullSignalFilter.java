/*
 * Used by SignalInfoHelper.fillSignalValues to drop the nulls that fillSignalValue returns for
 * signals it cannot match.
 */
package app.bin.helper;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stream filter that keeps only non-null signals.
 */
public final class NonNullSignalFilter implements Predicate<LiveSignalInfo> {
    public NonNullSignalFilter() {
    }

    @Override
    public final boolean test(LiveSignalInfo obj) {
        return Objects.nonNull(obj);
    }
}
