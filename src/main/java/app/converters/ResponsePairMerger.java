/*
 * Merges two responses with LiveHttpGeneralService.mergeSetResults in arrival order, after raw
 * BaseResponse casts that throw ClassCastException for other types.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * 响应对合并转换器
 */
public final class ResponsePairMerger implements BiFunction<Object, Object, Object> {

    @Override
    public Object apply(Object response1, Object response2) throws Throwable {
        return LiveHttpGeneralService.mergeSetResults(
                (BaseResponse) response1,
                (BaseResponse) response2);
    }
}
