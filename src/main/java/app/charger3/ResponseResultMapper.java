/*
 * RxJava mapping function that casts the emitted item to BaseResponse and returns
 * ChargerDeviceBinServiceV2.buildPrepareStartResponse of it.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 预开始返回结果处理
 */
public final class ResponseResultMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerDeviceBinServiceV2.buildPrepareStartResponse((BaseResponse) obj);
    }
}
