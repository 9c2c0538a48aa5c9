package app.converters;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

/**
 * Maps each Device to expandDevice's result; non-Device input fails on the cast.
 */
public final class DeviceMapFunction implements Function {
    public DeviceMapFunction() {
    }

    @Override
    public final Object apply( Object obj ) {
        return LiveHttpMonitorService.expandDevice( (Device) obj );
    }
}
