package app.converters;

import functions.ThrowingFunction;

/**
 * Selects via LiveHttpsUserService.selectString; non-String input throws ClassCastException.
 */
public final class StringSelectFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.selectString( (String) obj );
    }
}
