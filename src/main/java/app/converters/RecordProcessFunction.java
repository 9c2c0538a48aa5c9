package app.converters;

import functions.ThrowingFunction;

import http.HttpResponse;

/**
 * Processes via LiveHttpMonitorService.processRecord; its exceptions propagate.
 */
public final class RecordProcessFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpMonitorService.processRecord( (HttpResponse) obj );
    }
}
