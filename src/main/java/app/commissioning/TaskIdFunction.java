/*
 * Maps a TaskBean to its id; updateTaskList takes the parent id from an existing task through it.
 */
package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Function;

/**
 * Gets the task id.
 */
public final class TaskIdFunction implements Function {
    public TaskIdFunction() {

    }

    @Override
    public Object apply(Object obj) {
        return ((TaskBean) obj).getId();
    }
}
