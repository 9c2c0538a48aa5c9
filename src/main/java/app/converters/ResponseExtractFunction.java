/*
 * Maps a BaseResponse to LiveHttpConfigService.extractResponse's result; any input of another type
 * throws ClassCastException.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseExtractFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.extractResponse( (BaseResponse) obj );
    }
}
