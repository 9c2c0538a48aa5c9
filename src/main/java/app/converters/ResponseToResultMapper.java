package app.converters;

import functions.ThrowingFunction;

import http.HttpResponse;

/**
 * Converts an HttpResponse via toStringBody, and its exceptions propagate to the caller.
 */
public final class ResponseToResultMapper implements ThrowingFunction<HttpResponse, Object> {
    @Override
    public Object apply(HttpResponse response) throws Throwable {
        return LiveHttpMonitorService.toStringBody(response);
    }
}
