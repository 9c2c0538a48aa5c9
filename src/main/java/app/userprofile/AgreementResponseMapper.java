package app.userprofile;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * Turns an agreement query response into the signing call through
 * AgreementViewModel.createAgreement.
 */
public final class AgreementResponseMapper implements ThrowingFunction {
    public AgreementResponseMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return AgreementViewModel.createAgreement((BaseResponse) obj);
    }

    public AgreementResponseMapper(int i) {}
}
