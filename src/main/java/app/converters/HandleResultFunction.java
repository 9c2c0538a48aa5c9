package app.converters;

import functions.ThrowingFunction;
import http.HttpResponse;

/**
 * Casts to HttpResponse, so any other input type throws ClassCastException before delegating.
 */
public final class HandleResultFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.handleResult( (HttpResponse) obj );
    }
}
