package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * Extracts via LiveHttpConfigService.extractResponse; input must be a BaseResponse.
 */
public final class ResponseExtractFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.extractResponse( (BaseResponse) obj );
    }
}
