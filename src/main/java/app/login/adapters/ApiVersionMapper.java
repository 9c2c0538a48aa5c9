package app.login.adapters;

import cloud.CloudService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls clearSession on the given CloudService; the int argument is ignored.
 */
public final class ApiVersionMapper implements Function {
    public ApiVersionMapper() {}
    public ApiVersionMapper(int arg) {} @Override public final Object apply(Object arg) {return ((CloudService) arg).clearSession();}
}
