package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class DeviceListMapper implements Function {
    public DeviceListMapper() {}

    /**
     * Raw BaseResponse cast, then ElvomexMonitorService.toDeviceListWrapper; other input types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object elvomexDeviceDataBaseResponse) throws Throwable {
        return ElvomexMonitorService.toDeviceListWrapper((BaseResponse) elvomexDeviceDataBaseResponse);
    }
}
