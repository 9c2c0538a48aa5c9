/*
 * Maps a retrofit2 Response to wrapElabelResponse's result and keeps no fields.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

/**
 * Processes via LiveHttpMonitorService.wrapElabelResponse; its exceptions propagate.
 */
public final class RecordProcessFunction implements Function {
    public RecordProcessFunction() {
    }

    @Override
    public final Object apply( Object obj ) throws Throwable {
        // Non-Response input throws ClassCastException before wrapElabelResponse runs.
        return LiveHttpMonitorService.wrapElabelResponse( (Response) obj );
    }
}
