package app.converters;

import functions.ThrowingFunction;

import http.HttpResponse;

/**
 * Loads the HttpResponse via LiveHttpFileManager.loadRecord and returns the result.
 */
public final class RecordLoadFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpFileManager.loadRecord( (HttpResponse) obj );
    }
}
