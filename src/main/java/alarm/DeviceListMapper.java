package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class DeviceListMapper implements o_2 {
    public DeviceListMapper() {}

    public DeviceListMapper(int i) {}

    /**
     * Raw BaseResponse cast, then ElvomexMonitorService.toDeviceListWrapper; other input types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object elvomexDeviceDataBaseResponse) throws Throwable {
        return ElvomexMonitorService.toDeviceListWrapper((BaseResponse) elvomexDeviceDataBaseResponse);
    }
}
