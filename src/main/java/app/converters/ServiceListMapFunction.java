/*
 * Holds a LiveHttpPlatformService and a List, and for each Map input returns
 * service.acceptUnitsWithFlag(list, map, 3). It differs from ServiceListMapFunctionOne and
 * ServiceListMapFunctionTwo only in this flag.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;
import java.util.Map;

public final class ServiceListMapFunction implements Function {
    public final LiveHttpPlatformService service;
    public final List list;

    public ServiceListMapFunction(LiveHttpPlatformService service, List list) {
        this.service = service;
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        return this.service.acceptUnitsWithFlag(this.list, (Map) obj, 3);
    }
}
