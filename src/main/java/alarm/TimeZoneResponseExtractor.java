/*
 * Unwraps a BaseResponse's data and casts it to TimeZoneResponse; null data passes through as
 * null, and any other data type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.sitenodemanager.bean.TimeZoneResponse;

import java.util.function.Function;

public final class TimeZoneResponseExtractor implements Function {
    public TimeZoneResponseExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return (TimeZoneResponse) ((BaseResponse) obj).getData();
    }
}
