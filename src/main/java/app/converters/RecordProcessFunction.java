package app.converters;

import functions.ThrowingFunction;

import retrofit2.Response;

/**
 * Processes via LiveHttpMonitorService.wrapElabelResponse; its exceptions propagate.
 */
public final class RecordProcessFunction implements ThrowingFunction {
    public RecordProcessFunction() {
    }

    public RecordProcessFunction(int i) {
    }

    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpMonitorService.wrapElabelResponse( (Response) obj );
    }
}
