package app.bin.helper;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stream filter that keeps only non-null signals. Both constructors behave the same.
 */
public final class NonNullSignalFilter implements Predicate<LiveSignalInfo> {
    public NonNullSignalFilter() {
    }

    @Override
    public final boolean test(LiveSignalInfo obj) {
        return Objects.nonNull(obj);
    }

    public NonNullSignalFilter(int i) {
    }
}
