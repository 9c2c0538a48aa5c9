package app.converters;

import functions.ThrowingFunction;

import retrofit2.Response;

/**
 * Processes via LiveHttpMonitorService.processRecord; its exceptions propagate.
 */
public final class RecordProcessFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpMonitorService.processRecord( (Response) obj );
    }
}
