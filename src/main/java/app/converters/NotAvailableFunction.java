/*
 * Replaces any Throwable input with the fixed string "N/A"; non-Throwable input throws
 * ClassCastException instead.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class NotAvailableFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        Throwable th = (Throwable) obj;
        return "N/A";
    }
}
