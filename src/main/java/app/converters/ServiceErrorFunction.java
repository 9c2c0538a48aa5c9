/*
 * Maps any input to the result of the bound LiveHttpPlatformService's getSoftwarePackageName(),
 * calling that method anew on each apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ServiceErrorFunction implements Function {
    public final LiveHttpPlatformService service;

    public ServiceErrorFunction(LiveHttpPlatformService liveHttpPlatformService) {
        this.service = liveHttpPlatformService;
    }

    @Override
    public final Object apply(Object obj) {
        // The error itself is not used.
        return this.service.getSoftwarePackageName();
    }
}
