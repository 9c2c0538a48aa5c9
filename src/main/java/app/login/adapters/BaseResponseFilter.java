/*
 * RxJava Predicate that keeps or drops a BaseResponse item by delegating to
 * LoginViewModel.isFirstTimeLoginResult and returning its boolean unchanged.
 */
package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Predicate;

public final class BaseResponseFilter implements Predicate {
    public BaseResponseFilter() {}

    @Override
    public final boolean test(Object obj) throws Throwable {
        return LoginViewModel.isFirstTimeLoginResult((BaseResponse) obj);
    }
}
