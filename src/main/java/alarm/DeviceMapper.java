package alarm;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

/**
 * Maps each Device through ElvomexSiteNodeService.toControlDev, giving one output per input.
 */
public final class DeviceMapper implements Function {
    public DeviceMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexSiteNodeService.toControlDev((Device) obj);
    }
}
