package app.converters;

import functions.ThrowingFunction;

import retrofit2.Response;

/**
 * Converts the Response with convertRecord; exceptions propagate from apply.
 */
public final class RecordConvertFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.parseSetResult( (Response) obj );
    }
}
