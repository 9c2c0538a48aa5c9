/*
 * BinaryOperator that always keeps its first TaskBean, so in a reduce or a toMap merge the
 * earliest value wins.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.BinaryOperator;

public final class TaskBeanFirstOperator implements BinaryOperator<TaskBean> {
    public TaskBeanFirstOperator() {}

    @Override
    public final TaskBean apply(TaskBean t, TaskBean u) {
        return t;
    }
}
