/*
 * Function that only casts its input to TaskBean; a null input passes through, and other types
 * throw ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Function;

public final class TaskBeanCaster implements Function<Object, TaskBean> {
    public TaskBeanCaster() {}

    @Override
    public final TaskBean apply(Object t) {
        return (TaskBean)t;
    }
}
