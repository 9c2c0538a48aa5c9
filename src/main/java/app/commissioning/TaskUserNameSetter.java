/*
 * Writes the user name captured at construction into each TaskBean it receives; updateTaskList
 * runs it in a peek so every incoming task carries the caller's name.
 */
package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Consumer;

/**
 * Assign the username attribute for the task.
 */
public final class TaskUserNameSetter implements Consumer {
    public final String userName;

    public TaskUserNameSetter(String userName) {
        this.userName = userName;
    }

    @Override
    public void accept(Object obj) {
        CommissioningDataServiceImpl.setTaskUserName(userName,
                (TaskBean) obj);
    }
}
