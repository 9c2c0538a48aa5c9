package app.converters;

import retrofit2.Response;

import io.reactivex.rxjava3.functions.Function;

/**
 * Records the Response via recordResult; its exceptions propagate.
 */
public final class ResultRecordFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.wrapBody( (Response) obj );
    }
}
