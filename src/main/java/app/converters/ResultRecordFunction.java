package app.converters;

import http.HttpResponse;

import functions.ThrowingFunction;

/**
 * Records the HttpResponse via recordResult; its exceptions propagate.
 */
public final class ResultRecordFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.recordResult( (HttpResponse) obj );
    }
}
