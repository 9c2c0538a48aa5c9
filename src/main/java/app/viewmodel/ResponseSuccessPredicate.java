/*
 * RxJava predicate that casts each element to BaseResponse and passes it exactly when
 * CommonSettingViewModel.hasData returns true for it.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Predicate;

public final class ResponseSuccessPredicate implements Predicate {
    public ResponseSuccessPredicate() {}

    @Override
    public final boolean test(Object obj) throws Throwable {
        return CommonSettingViewModel.hasData((BaseResponse) obj);
    }
}
