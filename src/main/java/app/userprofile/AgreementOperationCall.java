/*
 * Adapts a stored agreement-signing request into an RxJava mapping step. Given the user service,
 * it returns that service's signAgreement call for the parameters held in this object.
 */
package app.userprofile;

import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class AgreementOperationCall implements Function {

    public final AgreementOperationParams params;

    public AgreementOperationCall(AgreementOperationParams agreementOperationParams) {
        this.params = agreementOperationParams;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).signAgreement(this.params);
    }
}
