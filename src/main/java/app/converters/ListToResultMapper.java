/*
 * Stateless mapper: a Device list goes to LiveHttpMonitorService.checkDeviceList and its
 * BaseResponse is returned; anything that call throws passes through apply unchanged.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListToResultMapper implements Function<List<Device>, BaseResponse<List<Device>>> {
    public ListToResultMapper() {
    }

    @Override
    public BaseResponse<List<Device>> apply(List<Device> input) throws Throwable {
        return LiveHttpMonitorService.checkDeviceList(input);
    }
}
