/*
 * A predicate that casts each item to TaskBean and keeps it when
 * CommissioningServiceImpl.isPowerOnType returns true.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Predicate;

public final class TaskBeanFilterA implements Predicate {
    public TaskBeanFilterA() {}

    @Override
    public final boolean test(Object obj) {
        return CommissioningServiceImpl.isPowerOnType((TaskBean) obj);
    }
}
