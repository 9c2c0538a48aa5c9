/*
 * Casts each input to Map.Entry and returns ElvomexSiteNodeService.toTimeZone of it; other types
 * throw ClassCastException.
 */
package alarm;

import java.util.Map;
import java.util.function.Function;

/**
 * 设备信息转换
 *
 */
public final class DomainEntryMapper implements Function {
    public DomainEntryMapper() {}

    @Override
    public final Object apply(Object entry) {
        return ElvomexSiteNodeService.toTimeZone((Map.Entry) entry);
    }
}
