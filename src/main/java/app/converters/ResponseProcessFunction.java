/*
 * Maps a BaseResponse to LiveHttpPlatformService.getSmuTypeValue's result, letting any exception
 * from that call propagate out of apply.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseProcessFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpPlatformService.getSmuTypeValue( (BaseResponse) obj );
    }
}
