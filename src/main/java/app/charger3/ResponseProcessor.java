/*
 * RxJava mapping function that casts the emitted item to BaseResponse and returns
 * ChargerSignalBinService.toEnableWorkScene of it; a failure there becomes a stream error.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 使能、禁用场景返回结果处理
 */
public final class ResponseProcessor implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.toEnableWorkScene((BaseResponse) obj);
    }
}
