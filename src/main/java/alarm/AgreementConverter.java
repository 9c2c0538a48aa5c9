package alarm;

import com.velrotia.app.platform.usermanager.bean.AgreementBean;

import kj.o_2;

public final class AgreementConverter implements o_2 {
    public AgreementConverter() {}

    /**
     * Wraps an agreement bean through wrapAgreement and rethrows anything it throws.
     */
    @Override
    public Object apply(Object t) throws Throwable {
        return CommissioningServiceImpl.wrapAgreement((AgreementBean) t);
    }

    public AgreementConverter(int i) {}
}
