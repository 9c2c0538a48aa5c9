/*
 * Function adapter that returns a MediaType's charset, or UTF-8 when none is named, for readBody.
 */
package app.zone;

import java.util.function.Function;

import okhttp3.MediaType;

public final class CharsetFromMediaType implements Function {
    @Override
    public final Object apply(Object mediaType) {
        return ElvoMexSessionInterceptor.charsetOf((MediaType) mediaType);
    }
}
