/*
 * Maps a retrofit2 Response to LiveHttpPlatformService.syncRecord's result; exceptions from
 * syncRecord propagate out of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class RecordSyncFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpPlatformService.syncRecord( (Response) obj );
    }
}
