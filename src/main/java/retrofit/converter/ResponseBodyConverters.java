/*
 * Response converters that read the whole body as a string and parse it into one value.
 */
package retrofit.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Every converter reads the body with ResponseBody.string(), which consumes it, and is stateless,
 * so one shared INSTANCE is enough.
 */
public final class ResponseBodyConverters {
    public static final class StringResponseBodyConverter implements Converter<ResponseBody, String> {
        public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

        @Override
        public String convert(ResponseBody value) throws IOException {
            // Delegates to convertBody, which returns the text unchanged.
            return convertBody(value);
        }

        public String convertBody(ResponseBody value) throws IOException {
            return value.string();
        }
    }

    public static final class BooleanResponseBodyConverter implements Converter<ResponseBody, Boolean> {
        public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

        @Override
        public Boolean convert(ResponseBody value) throws IOException {
            // Any text other than "true", ignoring case, parses as false rather than failing.
            return Boolean.valueOf(value.string());
        }
    }

    public static final class ByteResponseBodyConverter implements Converter<ResponseBody, Byte> {
        public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

        @Override
        public Byte convert(ResponseBody value) throws IOException {
            // Parse errors throw NumberFormatException, not IOException. For example, "200" fails
            // because it is outside -128 to 127.
            return Byte.valueOf(value.string());
        }
    }

    public static final class CharacterResponseBodyConverter implements Converter<ResponseBody, Character> {
        public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

        @Override
        public Character convert(ResponseBody value) throws IOException {
            // Only a body exactly one character long is accepted; an empty or longer body throws
            // IOException.
            String characterString = value.string();
            if (characterString.length() != 1) {
                throw new IOException("Expected body of length 1 for Character conversion but was " +
                        characterString.length());
            }
            return characterString.charAt(0);
        }
    }

    public static final class DoubleResponseBodyConverter implements Converter<ResponseBody, Double> {
        public static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

        @Override
        public Double convert(ResponseBody value) throws IOException {
            // Double.valueOf ignores surrounding whitespace, but invalid text throws
            // NumberFormatException.
            return Double.valueOf(value.string());
        }
    }

    public static final class FloatResponseBodyConverter implements Converter<ResponseBody, Float> {
        public static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

        @Override
        public Float convert(ResponseBody value) throws IOException {
            return Float.valueOf(value.string());
        }
    }

    public static final class IntegerResponseBodyConverter implements Converter<ResponseBody, Integer> {
        public static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

        @Override
        public Integer convert(ResponseBody value) throws IOException {
            // Whitespace is not trimmed, so "42\n" throws NumberFormatException.
            return Integer.valueOf(value.string());
        }
    }

    public static final class LongResponseBodyConverter implements Converter<ResponseBody, Long> {
        public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

        @Override
        public Long convert(ResponseBody value) throws IOException {
            // Text outside the long range throws NumberFormatException.
            return Long.valueOf(value.string());
        }
    }

    public static final class ShortResponseBodyConverter implements Converter<ResponseBody, Short> {
        public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

        @Override
        public Short convert(ResponseBody value) throws IOException {
            // Parse errors throw NumberFormatException. For example, "40000" fails because it is
            // outside the short range of -32768 to 32767.
            return Short.valueOf(value.string());
        }
    }
}
