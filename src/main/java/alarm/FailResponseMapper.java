/*
 * Turns any Throwable into BaseResponse.fail(); the error is cast but otherwise dropped, so its
 * type and message never reach the result.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class FailResponseMapper implements Function {
    public FailResponseMapper() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        Throwable th = (Throwable) obj;
        return BaseResponse.fail();
    }
}
