package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;

import kj.o_2;

/**
 * Calls confirmAgreement on the UserApi with the agreement parameters captured at construction.
 */
public final class AgreementParamsMapper implements o_2 {
    private final AgreementOperationParams params;
    public AgreementParamsMapper(AgreementOperationParams arg) {this.params = arg;} @Override public final Object apply(Object arg) {AgreementOperationParams t = this.params; return ((app.usermanager.api.UserApi) arg).confirmAgreement(t);}
}
