package app.converters;

import io.reactivex.rxjava3.functions.Function;
import retrofit2.Response;

/**
 * Casts to Response, so any other input type throws ClassCastException before delegating.
 */
public final class HandleResultFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.checkSubmitResult( (Response) obj );
    }
}
