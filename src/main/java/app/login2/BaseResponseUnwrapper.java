/*
 * Lets RxJava map operators run a BaseResponse through
 * UserAuthServiceImpl.toInstallerUserNameCheckResult; the result is returned unchanged and may be
 * of any type that method returns.
 */
package app.login2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseUnwrapper implements Function {
    public BaseResponseUnwrapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a BaseResponse, which UserAuthServiceImpl.toInstallerUserNameCheckResult then
        // maps.
        return UserAuthServiceImpl.toInstallerUserNameCheckResult((BaseResponse) obj);
    }
}
