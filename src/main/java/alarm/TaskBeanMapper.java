/*
 * Passes each TaskBean to CommissioningServiceImpl.markCompleted and returns whatever that method
 * yields.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Function;

public final class TaskBeanMapper implements Function {
    public TaskBeanMapper() {}

    @Override
    public final Object apply(Object obj) {
        return CommissioningServiceImpl.markCompleted((TaskBean) obj);
    }
}
