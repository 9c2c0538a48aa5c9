package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.CreateTaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBeanTempInfo;
import com.velrotia.app.platform.commissioningmanager.bean.TaskConditionBean;

import java.util.List;

/**
 * 调试表数据服务接口
 */
public interface CommissioningDataService {
    /**
     * 根据任务数据库Id获取任务
     *
     * @param taskId 任务数据库Id
     * @return 任务
     */
    TaskBean getTaskById(long taskId);

    /**
     * 根据设备id查询任务
     *
     * @param deviceId 设备id
     * @return /
     */
    TaskBean getTaskByDeviceId(String deviceId);

    /**
     * 根据条件查询任务
     *
     * @param conditionBean 查询条件
     * @param userName      电调用户名
     * @return /
     */
    List<TaskBean> listTasksByCondition(TaskConditionBean conditionBean, String userName);

    /**
     * 创建任务
     *
     * @param taskBean 调试任务信息
     * @param user     电调用户名
     * @return /
     */
    TaskBean createTask(CreateTaskBean taskBean, String user);

    /**
     * 获取子任务列表
     *
     * @param taskId 父任务id
     * @return /
     */
    List<TaskBean> listChildTasks(long taskId);

    /**
     * 保存任务
     *
     * @param taskBean 任务实体
     */
    void saveTask(TaskBean taskBean);

    /**
     * 保存临时任务信息
     *
     * @param taskBeanTempInfo 临时任务信息
     * @return /
     */
    TaskBeanTempInfo saveTempInfo(TaskBeanTempInfo taskBeanTempInfo);

    /**
     * 删除任务列表
     *
     * @param deleteList 需要删除的列表
     */
    void deleteTaskList(List<TaskBean> deleteList);

    /**
     * 保存更新临时任务信息
     *
     * @param fileInfo 临时任务信息
     */
    void updateTempInfo(TaskBeanTempInfo fileInfo);

    /**
     * 查询设备对应的临时文件
     *
     * @param deviceId 设备Id
     * @return /
     */
    TaskBeanTempInfo getTempInfoByDeviceId(String deviceId);

    /**
     * 清理任务
     */
    void clearTasks();

    /**
     * 清理临时信息
     */
    void clearTempInfos();

    /**
     * 查询全部任务
     *
     * @return 全部任务
     */
    List<TaskBean> listAllTasks();

    /**
     * 更新任务
     *
     * @param taskBean 任务
     */
    void updateTask(TaskBean taskBean);

    /**
     * 根据esn 获取对应的任务
     *
     * @param deviceEsn 设备的esn
     * @return 任务列表
     */
    List<TaskBean> listTasksBySn(String deviceEsn);

    /**
     * 根据id查询
     *
     * @param taskId /
     * @return /
     */
    TaskBean getTaskByNumericId(long taskId);

    /**
     * 更新多任务列表
     *
     * @param newTaskList 新任务列表
     * @param userName    电调用户名称
     */
    void updateTaskList(List<TaskBean> newTaskList, String userName);

    /**
     * 批量更新任务
     *
     * @param tasks /
     */
    void updateTasksInBatch(List<TaskBean> tasks);

    /**
     * 查询父任务下的任务列表
     *
     * @param parentTaskId 父任务id
     * @return /
     */
    List<TaskBean> listTasksForParent(long parentTaskId);

    /**
     * 更新任务信息
     *
     * @param taskBean 任务
     */
    void updateTaskRecord(TaskBean taskBean);
}
