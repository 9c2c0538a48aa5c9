package app.converters;

import functions.ThrowingFunction;

/**
 * Ignores the Throwable's content and always yields the fixed text "N/A".
 */
public final class NotAvailableFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        Throwable th = (Throwable) obj;
        return "N/A";
    }
}
