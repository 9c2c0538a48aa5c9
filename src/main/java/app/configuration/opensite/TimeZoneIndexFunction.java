/*
 * Maps a time zone entry to its integer index, for use where an int-valued key function is needed.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import java.util.function.ToIntFunction;

public final class TimeZoneIndexFunction implements ToIntFunction<TimeInfo.TimeZone> {
    @Override
    public int applyAsInt(TimeInfo.TimeZone timeZone) {
        return timeZone.getIndex();
    }
}
