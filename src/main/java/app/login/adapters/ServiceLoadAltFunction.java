/*
 * Calls getServerInfo(true) on each received CloudService, the same call ServiceLoadFunction
 * makes, and emits its result.
 */
package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

import cloud.CloudService;

public final class ServiceLoadAltFunction implements Function {
    public ServiceLoadAltFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).getServerInfo(true);
    }
}
