package app.login.adapters;

import cloud.CloudService;

import kj.o_2;

/**
 * Calls clearSession on the given CloudService; the int argument is ignored.
 */
public final class ApiVersionMapper implements o_2 {
    public ApiVersionMapper() {}
    public ApiVersionMapper(int arg) {} @Override public final Object apply(Object arg) {return ((CloudService) arg).clearSession();}
}
