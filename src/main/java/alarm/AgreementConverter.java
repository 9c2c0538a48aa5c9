/*
 * Adapts CommissioningServiceImpl.wrapAgreement as an RxJava Function, casting each input to
 * AgreementBean before passing it on.
 */
package alarm;

import com.velrotia.app.platform.usermanager.bean.AgreementBean;

import io.reactivex.rxjava3.functions.Function;

public final class AgreementConverter implements Function {
    public AgreementConverter() {}

    @Override
    public Object apply(Object t) throws Throwable {
        return CommissioningServiceImpl.wrapAgreement((AgreementBean) t);
    }
}
