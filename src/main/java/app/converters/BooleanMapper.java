package app.converters;

import kj.o_2;

/**
 * 布尔值映射函数类
 * 用于将布尔值转换为基础响应
 */
final class BooleanMapper implements o_2 {
    @Override
    public final Object apply(Object value) {
        // A null Boolean passes the cast and reaches toBooleanResponseUnchecked.
        return LiveHttpsUserService.toBooleanResponseUnchecked((Boolean) value);
    }
}
