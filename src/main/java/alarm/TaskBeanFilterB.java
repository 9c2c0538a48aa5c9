/*
 * A predicate that casts each item to TaskBean and keeps it when
 * CommissioningServiceImpl.isPowerOnOngoing returns true.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Predicate;

public final class TaskBeanFilterB implements Predicate {
    public TaskBeanFilterB() {}

    @Override
    public final boolean test(Object obj) {
        return CommissioningServiceImpl.isPowerOnOngoing((TaskBean) obj);
    }
}
