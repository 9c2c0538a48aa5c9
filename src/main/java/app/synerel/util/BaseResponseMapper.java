/*
 * RxJava mapping function that turns a BaseResponse into whatever
 * HttpDeviceParseUtil.findFirstDevice returns, for use in an operator chain.
 */
package app.synerel.util;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapper implements Function<BaseResponse, Object> {
    @Override
    public final Object apply(BaseResponse response) throws Throwable {
        return HttpDeviceParseUtil.findFirstDevice(response);
    }
}
