package app.converters;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

/**
 * Loads the Response via LiveHttpFileManager.loadRecord and returns the result.
 */
public final class RecordLoadFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpFileManager.loadRecord( (Response) obj );
    }
}
