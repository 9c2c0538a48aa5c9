/*
 * Predicate that accepts a Device exactly when SampleDeviceObserver.isSampleRoot holds; non-Device
 * input fails the cast.
 */
package app.functions;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

public final class ChildDeviceFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return SampleDeviceObserver.isSampleRoot((Device) obj);
    }
}
