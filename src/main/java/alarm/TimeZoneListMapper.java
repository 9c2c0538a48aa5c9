/*
 * A java.util.function mapping that casts its input to TimeZoneResponse and returns its enum list
 * entry; any other input fails the cast.
 */
package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.TimeZoneResponse;

import java.util.function.Function;

public final class TimeZoneListMapper implements Function {
    public TimeZoneListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((TimeZoneResponse) obj).getEnumListEntry();
    }
}
