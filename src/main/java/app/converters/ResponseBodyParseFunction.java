/*
 * Maps an okhttp3 ResponseBody to LiveHttpFileManager.parseResponseBody's result; non-ResponseBody
 * input fails on the cast.
 */
package app.converters;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseBodyParseFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpFileManager.parseResponseBody( (ResponseBody) obj );
    }
}
