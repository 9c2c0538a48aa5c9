package app.converters;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Parsing goes to parseDeviceListFromString, and whatever it throws passes straight through apply.
 */
public final class StringToResultMapper implements Function<String, BaseResponse<List<Device>>> {
    public StringToResultMapper() {
    }

    @Override
    public BaseResponse<List<Device>> apply(String jsonStr) throws Throwable {
        return LiveHttpMonitorService.parseDeviceListFromString(jsonStr);
    }
}
