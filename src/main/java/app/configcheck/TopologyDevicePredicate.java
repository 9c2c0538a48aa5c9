/*
 * Stream predicate that casts each value to Device and keeps those for which
 * MonitorInfoCallback.isFirstDeviceType returns true.
 */
package app.configcheck;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

public final class TopologyDevicePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
                return MonitorInfoCallback.isFirstDeviceType((Device) obj);}


    public TopologyDevicePredicate() {
    }
}
