package app.converters;

import functions.ThrowingFunction;

/**
 * Forwards the String unchanged to LiveHttpsUserService.resolveString and returns its result.
 */
public final class ResolveStringFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.resolveString( (String) obj );
    }
}
