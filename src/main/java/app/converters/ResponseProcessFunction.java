package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * Takes a BaseResponse; exceptions from getSmuTypeValue propagate out of apply.
 */
public final class ResponseProcessFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpPlatformService.getSmuTypeValue( (BaseResponse) obj );
    }
}
