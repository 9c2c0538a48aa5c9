/*
 * Wraps Device.isHaveChildren as a raw Function so it can be passed to Optional.map; the argument
 * must be a Device.
 */
package app.adapter;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

/**
 * 检查设备是否有子设备
 *
 */
public final class HasChildrenFunction implements Function {
    public HasChildrenFunction() {}

    @Override
    public final Object apply(Object object) {
        Device device = (Device) object;
        return device.isHaveChildren();
    }
}
