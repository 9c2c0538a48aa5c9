/*
 * A java.util.function mapper that returns getNeedReport() of a CommissioningDevConfigBean; any
 * other argument throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.CommissioningDevConfigBean;

import java.util.function.Function;

public final class NeedReportExtractor implements Function {
    public NeedReportExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((CommissioningDevConfigBean) obj).getNeedReport();
    }
}
