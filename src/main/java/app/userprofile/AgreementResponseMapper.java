/*
 * An RxJava mapping step that passes each agreement query response to
 * AgreementViewModel.createAgreement and returns the follow-up source that method builds.
 */
package app.userprofile;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class AgreementResponseMapper implements Function {
    public AgreementResponseMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return AgreementViewModel.createAgreement((BaseResponse) obj);
    }
}
