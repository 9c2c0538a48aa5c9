/*
 * Maps a retrofit2 Response through LiveHttpGeneralService.parseSiteInfoMap; any exception thrown
 * there propagates out of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class RecordLookupFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.parseSiteInfoMap( (Response) obj );
    }
}
