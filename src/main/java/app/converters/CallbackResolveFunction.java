/*
 * Maps an OpenSiteService input to LiveHttpsUserService.resolveCallback's result; any other input
 * type throws ClassCastException.
 */
package app.converters;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class CallbackResolveFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.resolveCallback( (OpenSiteService) obj );
    }
}
