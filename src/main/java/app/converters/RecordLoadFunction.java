package app.converters;

import functions.ThrowingFunction;

import retrofit2.Response;

/**
 * Loads the Response via LiveHttpFileManager.loadRecord and returns the result.
 */
public final class RecordLoadFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpFileManager.loadRecord( (Response) obj );
    }
}
