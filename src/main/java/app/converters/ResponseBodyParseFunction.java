package app.converters;

import okhttp3.ResponseBody;

import functions.ThrowingFunction;

/**
 * Takes a ResponseBody and parses it with LiveHttpFileManager.parseResponseBody.
 */
public final class ResponseBodyParseFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpFileManager.parseResponseBody( (ResponseBody) obj );
    }
}
