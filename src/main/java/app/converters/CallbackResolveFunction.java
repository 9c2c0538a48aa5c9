package app.converters;

import app.opensite.OpenSiteService;

import functions.ThrowingFunction;

/**
 * Maps an OpenSiteService to resolveCallback's result.
 */
public final class CallbackResolveFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.resolveCallback( (OpenSiteService) obj );
    }
}
