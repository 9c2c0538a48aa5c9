/*
 * Wraps one AgreementOperationParams, fixed at construction, as an RxJava Function step that
 * confirms the agreement through the UserApi it receives.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;

import io.reactivex.rxjava3.functions.Function;

public final class AgreementParamsMapper implements Function {
    private final AgreementOperationParams params;
    /**
     * The same params object is reused on every apply; an argument that is not a UserApi throws
     * ClassCastException.
     */
    public AgreementParamsMapper(AgreementOperationParams arg) {this.params = arg;} @Override public final Object apply(Object arg) {AgreementOperationParams t = this.params; return ((app.usermanager.api.UserApi) arg).confirmAgreement(t);}
}
