package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Function;

/**
 * It is used to get the task type name of the task.
 */
public final class TaskTypeFunction implements Function {
    public TaskTypeFunction() {

    }

    @Override
    public Object apply(Object obj) {
        // Grouping key in updateTaskList. Tasks are bucketed by this type string.
        return CommissioningDataServiceImpl.getTaskTypeName((TaskBean) obj);
    }
}
