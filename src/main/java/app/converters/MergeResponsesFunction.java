package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import functions.BiFunction2;

/**
 * Both arguments must be BaseResponse; a null passes the casts and reaches filterDevicesByMap.
 */
public final class MergeResponsesFunction implements BiFunction2 {
    public MergeResponsesFunction() {
    }

    public MergeResponsesFunction(int i) {
    }

    @Override
    public final Object apply( Object businessMonitorInfoResponse, Object deviceTypesResponse ) throws Throwable {
        return LiveHttpMonitorService.filterDevicesByMap( (BaseResponse) businessMonitorInfoResponse, (BaseResponse) deviceTypesResponse );
    }
}
