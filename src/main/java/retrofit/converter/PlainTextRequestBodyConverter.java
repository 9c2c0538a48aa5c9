/*
 * Sends any value as a UTF-8 text/plain request body.
 */
package retrofit.converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class PlainTextRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType TEXT_PLAIN = MediaType.get("text/plain; charset=UTF-8");

    public static final PlainTextRequestBodyConverter<Object> INSTANCE = new PlainTextRequestBodyConverter<>();

    public PlainTextRequestBodyConverter() {}

    @Override
    public RequestBody convert(T value) throws IOException {
        // String.valueOf turns a null value into the text "null".
        return RequestBody.create(TEXT_PLAIN, String.valueOf(value));
    }
}
