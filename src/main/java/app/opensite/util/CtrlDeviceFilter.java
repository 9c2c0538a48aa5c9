/*
 * Predicate that accepts a Device whose type id passes TopologyPareUtil.isCtrlDeviceType; a
 * non-Device argument fails the cast.
 */
package app.opensite.util;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

public final class CtrlDeviceFilter implements Predicate {
    @Override
    public final boolean test(Object device) {
        return TopologyPareUtil.isCtrlDeviceType((Device)device);
    }
}
