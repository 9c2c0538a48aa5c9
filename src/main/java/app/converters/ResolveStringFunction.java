/*
 * Maps a String to LiveHttpsUserService.resolveString's result; its apply declares no thrown
 * exceptions.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ResolveStringFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.resolveString( (String) obj );
    }
}
