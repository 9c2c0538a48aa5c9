/*
 * Casts the input to NetetcoDeviceInfo and returns its getChildren result, so a device's child
 * list can be reached through a Function.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.NetetcoDeviceInfo;

import java.util.function.Function;

/**
 * 获取设备子节点
 *
 */
public final class DeviceChildrenGetter implements Function {
    public DeviceChildrenGetter() {}

    @Override
    public final Object apply(Object deviceInfo) {
        return ((NetetcoDeviceInfo) deviceInfo).getChildren();
    }
}
