/*
 * Maps a TimeZoneResponse to its getEnumListEntry() value; any other input type fails the cast.
 */
package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.TimeZoneResponse;

import java.util.function.Function;

public final class EnumListEntryExtractor implements Function {
    public EnumListEntryExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((TimeZoneResponse) obj).getEnumListEntry();
    }
}
