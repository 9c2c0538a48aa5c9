/*
 * java.util.function Predicate that keeps ServiceEngineerDetail entries for which
 * CommissioningServiceImpl.isPermissionNotExpired returns true, adding no checks of its own.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineerDetail;

import java.util.function.Predicate;

public final class ServiceEngineerFilter implements Predicate<ServiceEngineerDetail> {
    public ServiceEngineerFilter() {}

    @Override
    public final boolean test(ServiceEngineerDetail t) {
        return CommissioningServiceImpl.isPermissionNotExpired(t);
    }
}
