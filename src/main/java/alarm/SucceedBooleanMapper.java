/*
 * RxJava Function that casts its input to Boolean and wraps it with BaseResponse.succeed, turning
 * a bare flag into a success response.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 将布尔值包装为成功响应
 *
 */
public final class SucceedBooleanMapper implements Function {
    public SucceedBooleanMapper() {}

    @Override
    public final Object apply(Object beans) {
        return BaseResponse.succeed((Boolean) beans);
    }
}
