/*
 * Java Function that casts its input to BaseResponse and returns its getData value without
 * converting it.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

/**
 * 布尔数据映射器，用于从基础响应对象中取出布尔数据
 */
final class BooleanDataMapper implements Function {
    @Override
    public final Object apply(Object baseResponse) {
        return ((BaseResponse) baseResponse).getData();
    }
}
