/*
 * Function that maps a Device to its getChildren result; any other input fails the cast.
 */
package app.functions;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceChildrenMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((Device) obj).getChildren();
    }
}
