package app.converters;

import functions.ThrowingFunction;

import http.HttpResponse;

/**
 * Syncs via LiveHttpPlatformService.syncRecord; exceptions propagate from apply.
 */
public final class RecordSyncFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpPlatformService.syncRecord( (HttpResponse) obj );
    }
}
