package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Predicate;

/**
 * Task filter
 */
public final class TaskFilter implements Predicate<TaskBean> {
    public TaskFilter() {}

    /**
     * Passes a task only when CommissioningServiceImpl.isReportPending returns true for it.
     */
    @Override
    public boolean test(TaskBean task) {
        return CommissioningServiceImpl.isReportPending(task);
    }
}
