/*
 * Combines four results into one through ConfigPathProvider.mergeFourResponses, keeping their
 * argument order; each argument is cast unchecked, so a non-BaseResponse argument throws
 * ClassCastException.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function4;

/**
 * 四响应合并转换器
 */
public final class FourResponseMerger implements Function4<Object, Object, Object, Object, Object> {

    @Override
    public Object apply(Object response1, Object response2, Object response3, Object response4) {
        return ConfigPathProvider.mergeFourResponses(
                (BaseResponse<?>) response1,
                (BaseResponse<?>) response2,
                (BaseResponse<?>) response3,
                (BaseResponse<?>) response4);
    }
}
