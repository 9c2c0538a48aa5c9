package app.converters;

import retrofit2.Response;

import functions.ThrowingFunction;

/**
 * Records the Response via recordResult; its exceptions propagate.
 */
public final class ResultRecordFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.wrapBody( (Response) obj );
    }
}
