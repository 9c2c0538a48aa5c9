package app.converters;

import functions.ThrowingFunction;

import retrofit2.Response;

/**
 * Syncs via LiveHttpPlatformService.syncRecord; exceptions propagate from apply.
 */
public final class RecordSyncFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpPlatformService.syncRecord( (Response) obj );
    }
}
