/*
 * A java.util.function mapping that casts its input to BaseResponse and returns that response's
 * data; any other input fails the cast.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

public final class SiteManagerDataMapper implements Function {
    public SiteManagerDataMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BaseResponse) obj).getData();
    }
}
