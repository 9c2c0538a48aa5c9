/*
 * RxJava mapping function that casts each emitted item to BaseResponse and returns
 * ChargerDeviceBinService.validateAuthConfig of it.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 认证相关配置校验结果提取响应数据
 */
public final class ResponseDataMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceBinService.validateAuthConfig((BaseResponse) obj);
    }
}
