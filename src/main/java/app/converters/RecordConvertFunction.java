package app.converters;

import functions.ThrowingFunction;

import http.HttpResponse;

/**
 * Converts the HttpResponse with convertRecord; exceptions propagate from apply.
 */
public final class RecordConvertFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.convertRecord( (HttpResponse) obj );
    }
}
