package app.converters;

import functions.ThrowingFunction;

/**
 * Input must be an Object[]; a typed array such as String[] also passes the cast.
 */
public final class ObjectArrayFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.processObjectArray( (Object[]) obj );
    }
}
