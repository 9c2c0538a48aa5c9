package app.converters;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

/**
 * Converts the Response with convertRecord; exceptions propagate from apply.
 */
public final class RecordConvertFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.parseSetResult( (Response) obj );
    }
}
