/*
 * Maps a TaskBean to its name, the key listTasksForParent groups children by when matching index
 * slots.
 */
package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Function;

/**
 * Get the task name.
 */
public final class TaskNameFunction implements Function {
    public TaskNameFunction() {

    }

    @Override
    public Object apply(Object obj) {
        return ((TaskBean) obj).getName();
    }
}
