package app.converters;

import java.util.List;
import java.util.Map;

public final class ServiceListMapFunctionTwo implements kj.o_2 {
    public final LiveHttpPlatformService service;
    public final List list;

    public ServiceListMapFunctionTwo(LiveHttpPlatformService liveHttpPlatformService, List list) {
        this.service = liveHttpPlatformService;
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        // Same as the plain and One variants, except that it passes flag 2; the list is held, not
        // copied.
        return this.service.acceptUnitsWithFlag(this.list, (Map) obj, 2);
    }
}
