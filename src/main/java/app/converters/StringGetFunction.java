package app.converters;

import functions.ThrowingFunction;

/**
 * String input only; the result is whatever getFromString returns.
 */
public final class StringGetFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.getFromString( (String) obj );
    }
}
