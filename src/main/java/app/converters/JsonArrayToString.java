/*
 * Java Function that casts its input to JSONArray and returns its compact JSON text via toString.
 */
package app.converters;

import java.util.function.Function;

import org.json.JSONArray;

/**
 * JSON数组转字符串映射函数类
 * 该类实现了Function接口，用于将JSONArray对象转换为其字符串表示
 */
final class JsonArrayToString implements Function {
    @Override
    public final Object apply(Object jsonArray) {
        return ((JSONArray) jsonArray).toString();
    }
}
