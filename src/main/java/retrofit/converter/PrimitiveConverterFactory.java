/*
 * Retrofit converter factory for String and the primitive types with their boxed forms. Request
 * values are sent as plain text, and response bodies are parsed from their text.
 */
package retrofit.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 简单转换适配器，用于转换为基础数据类型
 */
public final class PrimitiveConverterFactory extends Converter.Factory {
    public PrimitiveConverterFactory() {
    }

    public static PrimitiveConverterFactory create() {
        return new PrimitiveConverterFactory();
    }

    /**
     * Returning null lets Retrofit try the next registered factory.
     */
    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // Types are compared by identity, so generic types, other classes and void do not match
        // and return null.
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            return PlainTextRequestBodyConverter.INSTANCE;
        }

        return null;
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Each branch accepts both the boxed and the primitive type. For example, a body of "42"
        // for int or Integer goes to IntegerResponseBodyConverter and gives 42.
        if (type == String.class) {
            return ResponseBodyConverters.StringResponseBodyConverter.INSTANCE;
        }
        if (type == Boolean.class || type == boolean.class) {
            return ResponseBodyConverters.BooleanResponseBodyConverter.INSTANCE;
        }
        if (type == Byte.class || type == byte.class) {
            return ResponseBodyConverters.ByteResponseBodyConverter.INSTANCE;
        }
        if (type == Character.class || type == char.class) {
            return ResponseBodyConverters.CharacterResponseBodyConverter.INSTANCE;
        }
        if (type == Double.class || type == double.class) {
            return ResponseBodyConverters.DoubleResponseBodyConverter.INSTANCE;
        }
        if (type == Float.class || type == float.class) {
            return ResponseBodyConverters.FloatResponseBodyConverter.INSTANCE;
        }
        if (type == Integer.class || type == int.class) {
            return ResponseBodyConverters.IntegerResponseBodyConverter.INSTANCE;
        }
        if (type == Long.class || type == long.class) {
            return ResponseBodyConverters.LongResponseBodyConverter.INSTANCE;
        }
        if (type == Short.class || type == short.class) {
            return ResponseBodyConverters.ShortResponseBodyConverter.INSTANCE;
        }
        return null;
    }
}
