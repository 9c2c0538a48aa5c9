/*
 * Predicate that passes only non-null Device values; the cast runs first, so a non-Device argument
 * throws ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullDeviceFilter implements Predicate {
    public NonNullDeviceFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object device) {
        boolean isNonNull;
        isNonNull = Objects.nonNull((Device) device);
        return isNonNull;
    }
}
