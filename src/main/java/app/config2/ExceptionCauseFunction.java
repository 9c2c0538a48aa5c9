/*
 * Maps an exception to its cause so it can be passed as a Function in stream or Optional chains.
 */
package app.config2;

import java.util.function.Function;

/**
 * 异常原因转换
 *
 */
public final class ExceptionCauseFunction implements Function<Exception, Throwable> {

    @Override
    public Throwable apply(Exception exception) {
        // Throwable.getCause returns null when no cause was set or the cause is unknown, so
        // callers get null in that case.
        return exception.getCause();
    }
}
