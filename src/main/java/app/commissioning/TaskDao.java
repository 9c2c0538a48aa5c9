package app.commissioning;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBeanTempInfo;

import java.util.List;

/**
 * 任务Dao
 */
@Dao
public interface TaskDao {
    /**
     * Find by id task bean.
     *
     * @param dbId the db id
     * @return the task bean
     */
    @Query("SELECT * FROM task_info WHERE id=(:dbId)")
    TaskBean getTaskByDbId(String dbId);

    /**
     * Query tasks by esn.
     *
     * @param sn the esn
     * @return the list
     */
    @Query("SELECT * FROM task_info WHERE device_esn=(:sn)")
    List<TaskBean> getTasksByEsn(String sn);

    /**
     * 更新任务信息
     *
     * @param devId            the devId
     * @param state            the state
     * @param createTime       the createTime
     * @param updateTime       the updateTime
     * @param operationLog     the operationLog
     * @param attachResult     the attachResult
     * @param configAttach     the configAttach
     * @param attachReport     the attachReport
     * @param reportConfigAttach the reportConfigAttach
     * @param esn       the esn
     * @param reportSubmit       the reportSubmit
     * @param userName         the userName
     * @param taskType         the taskType
     * @return the int
     */
    @Query("UPDATE task_info SET device_id=:devId,review_status=:state, create_time=:createTime, " +
            "update_time=:updateTime, operation_log=:operationLog, result_attach=:attachResult, " +
            "config_attach=:configAttach, report_result_attach=:attachReport, " +
            "report_config_attach=:reportConfigAttach, " +
            "report_submit=:reportSubmit " +
            "WHERE device_esn=:esn AND user_name=:userName AND (task_type IS NULL OR task_type=:taskType)")
    int updateTaskInfo(String devId, String state, String createTime, String updateTime,
                       String operationLog, String attachResult, String configAttach,
                       String attachReport, String reportConfigAttach,
                       String esn, boolean reportSubmit, String userName, String taskType);

    /**
     * 更新任务
     *
     * @param taskBean the taskBean
     * @return the int
     */
    @Update
    int updateTask(TaskBean taskBean);

    /**
     * 批量更新任务
     *
     * @param list the list
     */
    @Update
    void updateTasks(List<TaskBean> list);

    /**
     * Delete task.
     *
     * @param taskBean the task bean
     */
    @Delete
    void deleteTask(TaskBean taskBean);

    /**
     * Delete checked reviewed.
     */
    @Query("DELETE FROM task_info WHERE (review_status NOT NULL AND NOT parallel_system)")
    void deleteReviewedTasks();

    /**
     * 采集到的数据中ESN未空的数据直接删除掉.
     */
    @Query("DELETE FROM task_info WHERE (device_esn IS NULL OR device_esn = '')")
    void deleteTasksWithoutEsn();

    /**
     * Delete tasks by type.
     *
     * @param taskType the taskType
     */
    @Query("DELETE FROM task_info WHERE task_type=:taskType")
    void deleteTasksByType(String taskType);

    /**
     * Insert tasks.
     *
     * @param tasks the tasks
     */
    @Insert
    void insertTasks(List<TaskBean> tasks);

    /**
     * Insert task long.
     *
     * @param task the task
     */
    @Insert
    long insertTask(TaskBean task);

    /**
     * Insert temp infos.
     *
     * @param tempInfo the temp info
     * @return row id
     */
    @Insert
    long insertTempInfo(TaskBeanTempInfo tempInfo);

    /**
     * Update temp infos.
     *
     * @param tempInfo the temp info
     */
    @Update
    void updateTempInfo(TaskBeanTempInfo tempInfo);

    /**
     * Find by deviceId temp info.
     *
     * @param deviceId the deviceId
     * @return the task bean temp info
     */
    @Query("SELECT * FROM task_temp_info WHERE device_id=:deviceId")
    TaskBeanTempInfo getTempInfoByDeviceId(String deviceId);

    /**
     * Find by id task bean.
     *
     * @param id the id
     * @return the task bean
     */
    @Query("SELECT * FROM task_info WHERE id=(:id)")
    TaskBean getTaskById(long id);

    /**
     * 根据设备id找到任务
     *
     * @param deviceId 设备id
     * @return 任务业务对象 task bean
     */
    @Query("SELECT * FROM task_info WHERE device_id=(:deviceId)")
    TaskBean getTaskByDeviceId(String deviceId);

    /**
     * Delete by devId.
     *
     * @param deviceId the devId
     */
    @Query("DELETE FROM task_temp_info WHERE device_id=:deviceId")
    void deleteTempInfoByDeviceId(String deviceId);

    /**
     * 根据父任务id查询子任任务
     *
     * @param parentId 父任务id
     * @return 子任任务 list
     */
    @Query("SELECT * FROM task_info WHERE parent_id=(:parentId) ORDER BY update_time DESC")
    List<TaskBean> getTasksByParentId(long parentId);

    /**
     * 根据父任务id查询review_status为空的子任务
     *
     * @param parentId 父任务id
     * @return 子任任务 list
     */
    @Query("SELECT * FROM task_info WHERE review_status is null AND parent_id=:parentId")
    List<TaskBean> getPendingTasksByParentId(long parentId);

    /**
     * 查询
     *
     * @return 缓存数据 list
     */
    @Query("SELECT * FROM task_temp_info")
    List<TaskBeanTempInfo> getAllTempInfos();

    /**
     * Find all by esn list.
     *
     * @param devEsn the devEsn
     * @return the list
     */
    @Query("SELECT * FROM task_info WHERE device_esn=(:devEsn)")
    List<TaskBean> getTasksByDeviceEsn(String devEsn);
}
