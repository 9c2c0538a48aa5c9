package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 添加设备响应转换
 *
 */
public final class ResponseUnwrapperMapper implements Function {
    public ResponseUnwrapperMapper() {}

    @Override
    public final Object apply(Object response) throws Throwable {
        // Exceptions from parseAddDeviceResponse pass through, since apply declares Throwable.
        // Other input types throw ClassCastException.
        return ElvomexChargeDeviceService.parseAddDeviceResponse((BaseResponse) response);
    }
}
