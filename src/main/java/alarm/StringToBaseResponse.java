/*
 * Builds a new BaseResponse from each String through its String constructor; any other input fails
 * the cast.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

public final class StringToBaseResponse implements Function {
    public StringToBaseResponse() {}

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse((String) obj);
    }
}
