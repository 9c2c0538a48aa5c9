/*
 * Has the same shape as ServiceListMapFunction but passes flag 1: each Map input becomes
 * service.acceptUnitsWithFlag(list, map, 1), with the service and List fixed at construction.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;
import java.util.Map;

public final class ServiceListMapFunctionOne implements Function {
    public final LiveHttpPlatformService service;
    public final List list;

    public ServiceListMapFunctionOne(LiveHttpPlatformService liveHttpPlatformService, List list) {
        this.service = liveHttpPlatformService;
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        return this.service.acceptUnitsWithFlag(this.list, (Map) obj, 1);
    }
}
