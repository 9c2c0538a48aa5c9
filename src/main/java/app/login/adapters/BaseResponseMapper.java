/*
 * RxJava mapping Function that casts each item to BaseResponse and replaces it with whatever
 * LoginViewModel.queryAgreementDetails returns for it.
 */
package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapper implements Function {
    public BaseResponseMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LoginViewModel.queryAgreementDetails((BaseResponse) obj);
    }
}
