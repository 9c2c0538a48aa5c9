/*
 * Maps an IOException to its cause, which may be null, for use in Optional.map chains; any other
 * input fails the cast.
 */
package app.network;

import java.io.IOException;
import java.util.function.Function;

/**
 * 用于从IOException 获取底层的cause
 */
public final class CauseExtractor implements Function {
    @Override
    public final Object apply(Object ioException) {
        return ((IOException) ioException).getCause();
    }
}
