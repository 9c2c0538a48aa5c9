/*
 * RxJava Function that emits whatever getServerInfo returns when it is called with true on the
 * received CloudService.
 */
package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

import cloud.CloudService;

public final class ServiceLoadFunction implements Function {
    public ServiceLoadFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).getServerInfo(true);
    }
}
