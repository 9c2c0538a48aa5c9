package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Both arguments must be BaseResponse; a null passes the casts and reaches filterDevicesByMap.
 */
public final class MergeResponsesFunction implements BiFunction {
    public MergeResponsesFunction() {
    }

    @Override
    public final Object apply( Object businessMonitorInfoResponse, Object deviceTypesResponse ) throws Throwable {
        return LiveHttpMonitorService.filterDevicesByMap( (BaseResponse) businessMonitorInfoResponse, (BaseResponse) deviceTypesResponse );
    }
}
