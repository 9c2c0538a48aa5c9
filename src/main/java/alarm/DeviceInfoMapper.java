package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.NetetcoDeviceInfo;

import java.util.function.Function;

/**
 * 设备信息转换
 *
 */
public final class DeviceInfoMapper implements Function {
    public DeviceInfoMapper() {}

    @Override
    public final Object apply(Object netetcoDeviceInfo) {
        // Conversion is left to toDevice. This class only casts the raw Object argument.
        return ElvomexMonitorService.toDevice((NetetcoDeviceInfo) netetcoDeviceInfo);
    }
}
