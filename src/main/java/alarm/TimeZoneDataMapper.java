/*
 * A java.util.function mapping that casts its input to BaseResponse and returns its data; any
 * other input type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

public final class TimeZoneDataMapper implements Function {
    public TimeZoneDataMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BaseResponse) obj).getData();
    }
}
