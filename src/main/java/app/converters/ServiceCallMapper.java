/*
 * Replaces an error with a KPI-group query for one device, using the service, name and code
 * captured at construction; the throwable itself is never read.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ServiceCallMapper implements Function<Throwable, Object> {
    public final LiveHttpMonitorService service;
    public final String name;
    public final String code;

    public ServiceCallMapper(LiveHttpMonitorService service, String name, String code) {
        this.service = service;
        this.name = name;
        this.code = code;
    }

    @Override
    public Object apply(Throwable throwable) {
        return service.getKpiGroupsByDevice(name, code);
    }
}
