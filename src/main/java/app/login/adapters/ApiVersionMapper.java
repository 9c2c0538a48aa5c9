/*
 * An RxJava stream step that turns a CloudService into its clearSession result; any other input
 * throws ClassCastException.
 */
package app.login.adapters;

import cloud.CloudService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls clearSession on the given CloudService.
 */
public final class ApiVersionMapper implements Function {
    public ApiVersionMapper() {}
    @Override public final Object apply(Object arg) {return ((CloudService) arg).clearSession();}
}
