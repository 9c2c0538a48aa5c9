/*
 * A raw Function that casts its argument to TimeInfo.TimeZone and returns its city; other types
 * throw ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import java.util.function.Function;

public final class TimeZoneCityMapper implements Function {
    public TimeZoneCityMapper() {
    }

    @Override
    public Object apply(Object timeZone) {
        return ((TimeInfo.TimeZone) timeZone).getCity();
    }
}
