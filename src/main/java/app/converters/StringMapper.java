package app.converters;

import kj.o_2;

/**
 * 字符串映射器类，用于解析输入字符串并返回映射结果
 */
final class StringMapper implements o_2 {
    @Override
    public final Object apply(Object value) {
        // The input must be a String. A null input reaches parseString unchanged.
        return LiveHttpConfigService.parseString((String) value);
    }
}
