/*
 * Maps an Object array through LiveHttpConfigService.processObjectArray; a String[] also passes
 * the cast, since Java arrays are covariant.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ObjectArrayFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.processObjectArray( (Object[]) obj );
    }
}
