package app.converters;

import functions.ThrowingFunction;

import retrofit2.Response;

/**
 * Converts an Response via toStringBody, and its exceptions propagate to the caller.
 */
public final class ResponseToResultMapper implements ThrowingFunction<Response, Object> {
    @Override
    public Object apply(Response response) throws Throwable {
        return LiveHttpMonitorService.toStringBody(response);
    }
}
