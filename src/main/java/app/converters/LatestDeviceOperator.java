/*
 * Combines two Devices by returning the second, e.g. apply(a, b) gives b; both arguments are cast,
 * so a non-Device argument throws ClassCastException.
 */
package app.converters;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.BinaryOperator;

public final class LatestDeviceOperator implements BinaryOperator {
    public LatestDeviceOperator() {
    }

    @Override
    public final Object apply( Object first, Object second ) {
        Device device = (Device) first;
        return (Device) second;
    }
}
