/*
 * Implements the commissioning data service on top of the singleton CommissioningDatabase task
 * DAO. Most methods pass straight through, while createTask, updateTaskList and listTasksForParent
 * hold the task-tree logic. createTask stores only a parent row with childNum and, for several
 * children, a generated Multi-prefixed ESN. listTasksForParent then fills unsaved display children
 * named index1..indexN, plus a Parallel node for UPS5000, and writes each one's taskConfig from
 * the parent. updateTaskList replaces all REPLACE-type rows and upserts POWER_ON tasks with report
 * paths taken from temp infos; the small function classes in this package call the static helpers
 * at the end.
 */
package app.commissioning;

import app.alarm.active.ArrayListSupplier;
import app.log.AppLogger;
import app.startup.OptionalListUtil;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.commissioningmanager.bean.CreateTaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBeanTempInfo;
import com.velrotia.app.platform.commissioningmanager.bean.TaskConditionBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskConfigInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.database.CommissioningDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * 操作调试临时表数据实现
 *
 */
public class CommissioningDataServiceImpl implements CommissioningDataService {
    public static final String TAG = "CommissioningDataServiceImpl";
    public static final String DEVICE_TYPE_UPS5000 = "UPS5000";
    public static final String DEVICE_TYPE_UPS5000_PARALLEL = "UPS5000Parallel";
    /**
     * Name that listTasksForParent both looks up among stored children and gives to the UPS5000
     * parallel placeholder it creates.
     */
    public static final String PARALLEL = "Parallel";
    /**
     * Prefix of the synthetic ESN that createTask gives to parents with more than one child.
     */
    public static final String MULTI = "Multi";
    /**
     * Pattern for every create and update time string written here.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Obtained once in the constructor; every method reaches storage through its taskDao().
     */
    public final CommissioningDatabase database;

    public CommissioningDataServiceImpl() {
        this.database = CommissioningDatabase.getInstance();
    }

    @Override
    public TaskBean getTaskById(long taskId) {
        return database.taskDao().getTaskById(taskId);
    }

    @Override
    public TaskBean getTaskByDeviceId(String deviceId) {
        return database.taskDao().getTaskByDeviceId(deviceId);
    }

    @Override
    public List<TaskBean> listTasksByCondition(TaskConditionBean conditionBean, String userName) {
        // Starts from the tasks whose parent id is -1, read through listTasksForParent, so it
        // takes that method's lock; a null result becomes an empty list. A task is kept only if
        // the user is its userName or creatorId and it passes isTaskMatch.
        return OptionalListUtil.orElseEmptyList(Optional.ofNullable(listTasksForParent(-1)))
                .stream()
                .filter(bean -> isTaskOwnedBy(userName, bean))
                .filter(bean -> isTaskMatch(conditionBean, bean))
                .collect(Collectors.toList());
    }

    @Override
    public TaskBean createTask(CreateTaskBean taskBean, String user) {
        // 任务个数小于1返回空
        int childNum = taskBean.getNumber();
        // A count of zero or below creates nothing and returns null, so callers must handle a null
        // result.
        if (childNum <= 0) {
            return null;
        }

        // Only the parent row is inserted here; no child rows are written, and listTasksForParent
        // later builds unsaved placeholders for the missing slots.
        TaskBean parentTask = new TaskBean();
        // 初始化多任务父节点数据
        parentTask.setDeviceType(taskBean.getDeviceType());
        parentTask.setSiteId(taskBean.getSiteId());
        parentTask.setSiteName(taskBean.getSiteName());
        parentTask.setTaskType(taskBean.getTaskType());
        parentTask.setSupportCloud(taskBean.isSupportCloud());
        parentTask.setUserName(user);
        // parallelSystem is true only for more than one child; e.g. number 3 gives parallelSystem
        // true and childNum 3, while number 1 gives false and childNum 1.
        parentTask.setParallelSystem(childNum > 1);
        parentTask.setChildNum(childNum);
        String dateTime = DateUtils.getDatetime(DATE_FORMAT, System.currentTimeMillis());
        parentTask.setCreateTime(dateTime);
        parentTask.setUpdateTime(dateTime);
        if (childNum > 1) {
            // A random UUID with its dashes removed leaves 32 hex characters after the Multi
            // prefix; a single-child parent is not given an ESN here.
            parentTask.setDeviceEsn(MULTI + UUID.randomUUID().toString().replaceAll("-", ""));
        }
        // 插入父任务
        parentTask.setId((int) database.taskDao().insertTask(parentTask));
        // The returned parent carries the row id from insertTask, narrowed from long to int.
        return parentTask;
    }

    @Override
    public List<TaskBean> listChildTasks(long parentTaskId) {
        // Direct query by parent id; unlike listTasksForParent it adds no placeholders and writes
        // no taskConfig.
        return database.taskDao().getTasksByParentId(parentTaskId);
    }

    @Override
    public synchronized void saveTask(TaskBean taskBean) {
        // Update first and insert only when the update reports no affected rows, then store the
        // new id on the bean. The method is synchronized on this instance, so the
        // update-then-insert pair does not interleave with the other synchronized methods here.
        if (database.taskDao().updateTask(taskBean) <= 0) {
            // 插入新任务
            taskBean.setId((int) insertTaskGetId(taskBean).longValue());
        }
    }

    /**
     * Returns the row id as a boxed Long; saveTask narrows it to int, and updateTaskList uses it
     * as the fallback parent id.
     */
    private Long insertTaskGetId(TaskBean taskBean) {
        return database.taskDao().insertTask(taskBean);
    }

    @Override
    public TaskBeanTempInfo saveTempInfo(TaskBeanTempInfo taskBeanTempInfo) {
        // The id from insertTempInfo is written back onto the same object, which is then returned.
        taskBeanTempInfo.setId(database.taskDao().insertTempInfo(taskBeanTempInfo));
        return taskBeanTempInfo;
    }

    /**
     * Deletes the rows one call at a time; a null list throws before anything is deleted.
     */
    @Override
    public void deleteTaskList(List<TaskBean> deleteList) {
        // 删除任务数据
        deleteList.forEach(database.taskDao()::deleteTask);
    }

    @Override
    public void updateTempInfo(TaskBeanTempInfo taskBeanTempInfo) {
        database.taskDao().updateTempInfo(taskBeanTempInfo);
    }

    @Override
    public TaskBeanTempInfo getTempInfoByDeviceId(String deviceId) {
        return database.taskDao().getTempInfoByDeviceId(deviceId);
    }

    @Override
    public void clearTasks() {
        database.taskDao().deleteReviewedTasks();
    }

    @Override
    public void clearTempInfos() {
        database.taskDao().deleteTasksWithoutEsn();
    }

    @Override
    public List<TaskBean> listAllTasks() {
        // Pending tasks whose parent id is -1, with a null DAO result mapped to an empty list so
        // callers can iterate without a check.
        return OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(database.taskDao().getPendingTasksByParentId(-1)));
    }

    @Override
    public void updateTask(TaskBean taskBean) {
        database.taskDao().updateTask(taskBean);
    }

    @Override
    public List<TaskBean> listTasksBySn(String deviceEsn) {
        return database.taskDao().getTasksByEsn(deviceEsn);
    }

    @Override
    public TaskBean getTaskByNumericId(long taskId) {
        // Narrows the id to int before the lookup, while getTaskById passes the long through.
        return database.taskDao().getTaskById((int) taskId);
    }

    /**
     * Synchronized on this instance together with saveTask and listTasksForParent. Every
     * REPLACE-type row is deleted first, whatever the input holds, and the input is then split by
     * task type.
     */
    @Override
    public synchronized void updateTaskList(List<TaskBean> newTaskList, String userName) {
        // 删除替换类型的旧任务数据
        database.taskDao().deleteTasksByType(TaskBean.TaskType.REPLACE.getType());
        // Each incoming task gets userName through the peek before it is grouped by its task type
        // name; a null list becomes an empty one, which gives an empty map. Types other than
        // REPLACE and POWER_ON are grouped but never written.
        Map<String, List<TaskBean>> allConfigTaskMap = (Map<String, List<TaskBean>>) ((List<TaskBean>) Optional
                .ofNullable(newTaskList)
                .orElseGet(new ArrayListSupplier()))
                .stream()
                .peek(new TaskUserNameSetter(userName))
                .collect(Collectors.groupingBy(new TaskTypeFunction()));
        // 执行 配置任务数据
        List<TaskBean> configTaskBeans = allConfigTaskMap.get(TaskBean.TaskType.REPLACE.getType());
        // After this insert, the stored REPLACE rows are exactly the REPLACE tasks of this input.
        if (!Kits.isEmpty(configTaskBeans)) {
            database.taskDao().insertTasks(configTaskBeans);
        }

        // 执行 开机任务合并数据
        List<TaskBean> startupTasks = allConfigTaskMap.get(TaskBean.TaskType.POWER_ON.getType());
        // With no POWER_ON tasks the method logs and returns, after the REPLACE rows have already
        // been replaced.
        if (Kits.isEmpty(startupTasks)) {
            AppLogger.error(TAG, "updateTaskList startupTasks is null");
            return;
        }
        // 获取设备Id与报告文件路径的映射
        Map<String, String> deviceReportMap = (Map<String, String>) Optional
                .ofNullable(database.taskDao().getAllTempInfos())
                .orElse(new ArrayList<>())
                .stream()
                .filter(new TempInfoValidPredicate())
                .collect(Collectors.toMap(new TempInfoDeviceIdFunction(),
                        new TempInfoReportPathFunction(), new KeepLastMerger()));
        // 处理多任务同步数据
        for (TaskBean taskBean : startupTasks) {
            // 合并文件路径
            if (!Kits.isEmptySting(taskBean.getDeviceId())) {
                // The map holds only temp infos with both a device id and a report path, and for a
                // repeated device id the later entry wins. A device id with no entry sets the
                // report path to null, overwriting any path the incoming task carried.
                taskBean.setReportFilePath(deviceReportMap.get(taskBean.getDeviceId()));
            }
            // A task whose update affects at least one row is done; only when nothing was updated
            // does the code below insert it.
            if (database.taskDao().updateTaskInfo(taskBean.getDeviceEsn(),
                    taskBean.getDeviceId(), taskBean.getReviewStatus(), taskBean.getCreateTime(),
                    taskBean.getUpdateTime(), taskBean.getOperationLog(), taskBean.getResultAttach(),
                    taskBean.getConfigAttach(), taskBean.getReportResultAttach(), taskBean.getReportConfigAttach(),
                    taskBean.isReportSubmit(), userName, taskBean.getTaskType()) > 0) {
                continue;
            }
            // 更新失败时插入任务
            TaskConfigInfo taskConfigInfo = JsonUtil.jsonToObject(TaskConfigInfo.class,
                    Kits.formatHtmlStr(taskBean.getTaskConfig()));
            // If taskConfig parses after formatHtmlStr, the task takes its name from the config.
            // Its parent is the first stored task with the converted task's ESN, or else the
            // converted task is inserted as a new parent and that id is used. If parsing gives
            // null, no parent id is set here.
            if (taskConfigInfo != null) {
                taskBean.setName(taskConfigInfo.getTaskName());
                TaskBean task = taskConfigInfo.convertTaskBean(taskBean);
                task.setUserName(userName);
                List<TaskBean> childTasks = (List<TaskBean>) Optional.ofNullable(
                                database.taskDao().getTasksByEsn(task.getDeviceEsn()))
                        .orElseGet(new ArrayListSupplier());
                // 如果多任务父节点存在则使用其Id，不存在则插入多任务父节点

                taskBean.setParentId((Long) childTasks.stream()
                        .findFirst()
                        .map(new TaskIdFunction())
                        .orElseGet(() -> insertTaskGetId(task)));
            }
            // Every task whose update affected nothing is inserted as a child, with or without a
            // parsed config.
            taskBean.setUserName(userName);
            // 插入子节点
            database.taskDao().insertTask(taskBean);
        }
    }

    @Override
    public void updateTasksInBatch(List<TaskBean> tasks) {
        // Writes through insertTasks, the same batch insert updateTaskList uses; what happens to
        // rows that already exist is decided by the DAO.
        database.taskDao().insertTasks(tasks);
    }

    /**
     * 查询父任务下的任务列表，多任务时补全缺失的子任务。
     *
     * @param parentTaskId 父任务Id
     * @return /
     */
    @Override
    public synchronized List<TaskBean> listTasksForParent(long parentTaskId) {
        // Stored children of the parent, with a null DAO result becoming an empty list.
        List<TaskBean> tasks = (List<TaskBean>) Optional
                .ofNullable(database.taskDao().getTasksByParentId(parentTaskId))
                .orElseGet(new ArrayListSupplier());
        // The row whose id equals parentTaskId supplies childNum and the fields copied into
        // placeholders.
        TaskBean firstTask = database.taskDao().getTaskById(parentTaskId);
        // 父任务不存在或子任务数不大于1时直接返回任务
        if (firstTask == null || firstTask.getChildNum() <= 1) {
            // With no such row or at most one child, the stored children are returned as they are,
            // and no taskConfig is written.
            return tasks;
        }
        // 按任务名称分组
        Map<String, List<TaskBean>> allTaskMap = (Map<String, List<TaskBean>>) tasks.stream()
                .filter(new TaskNonNullPredicate())
                .collect(Collectors.groupingBy(new TaskNameFunction()));
        // 展示的任务列表
        List<TaskBean> displayTasks = new ArrayList<>();
        // Every placeholder built in one call shares this timestamp.
        String dateTime = DateUtils.getDatetime(DATE_FORMAT, System.currentTimeMillis());
        // 按照任务子数循环，如果不存在创建展示任务子节点
        for (int i = 0; i < firstTask.getChildNum(); i++) {
            // Slots are matched by name: slot i looks up "index" + (i + 1). E.g. childNum 3 with
            // stored index1 and index3 gives index1, a new index2 placeholder, then index3, in
            // that order. Stored tasks with any other name except Parallel are left out of the
            // result.
            String taskIndex = "index" + (i + 1);
            List<TaskBean> taskList =
                    (List<TaskBean>) Optional.ofNullable(allTaskMap.get(taskIndex))
                            .orElseGet(new ArrayListSupplier());
            // A placeholder exists only in memory; this method never inserts it.
            if (Kits.isEmpty(taskList)) {
                // 初始化多任务子节点数据
                TaskBean childTask = new TaskBean();
                // 初始化子节点数据
                childTask.setDeviceType(firstTask.getDeviceType());
                childTask.setSiteId(firstTask.getSiteId());
                childTask.setSiteName(firstTask.getSiteName());
                childTask.setUserName(firstTask.getUserName());
                childTask.setParentId(parentTaskId);
                childTask.setCreateTime(dateTime);
                childTask.setUpdateTime(dateTime);
                childTask.setName(taskIndex);
                childTask.setSupportCloud(firstTask.isSupportCloud());
                taskList.add(childTask);
            }
            displayTasks.addAll(taskList);
        }
        // 处理UPS5000并机任务
        if (DEVICE_TYPE_UPS5000.equals(firstTask.getDeviceType())) {
            // Only UPS5000 parents get the Parallel node, added after all index slots; its device
            // type has childNum appended, e.g. 3 children give UPS5000Parallel3.
            List<TaskBean> parallelTasks = (List<TaskBean>) Optional.ofNullable(allTaskMap.get(PARALLEL))
                    .orElseGet(new ArrayListSupplier());
            if (Kits.isEmpty(parallelTasks)) {
                TaskBean parallelTask = new TaskBean();
                parallelTask.setDeviceType(DEVICE_TYPE_UPS5000_PARALLEL + firstTask.getChildNum());
                parallelTask.setSiteId(firstTask.getSiteId());
                parallelTask.setSiteName(firstTask.getSiteName());
                parallelTask.setParentId(parentTaskId);
                parallelTask.setUserName(firstTask.getUserName());
                parallelTask.setName(PARALLEL);
                parallelTask.setCreateTime(dateTime);
                parallelTask.setUpdateTime(dateTime);
                parallelTask.setSupportCloud(firstTask.isSupportCloud());
                parallelTasks.add(parallelTask);
            }
            displayTasks.addAll(parallelTasks);
        }
        // Every display task, stored or placeholder, gets its taskConfig rebuilt from the parent;
        // peek changes the beans in memory, and nothing is saved.
        return displayTasks.stream()
                .peek(task -> writeTaskConfig(firstTask, task))
                .collect(Collectors.toList());
    }

    @Override
    public void updateTaskRecord(TaskBean taskBean) {
        // Writes through insertTask rather than updateTask; whether an existing row is replaced
        // depends on the DAO's insert rule.
        database.taskDao().insertTask(taskBean);
    }

    /**
     * Stores the JSON of TaskConfigInfo.buildTaskConfig(parent, task) in taskConfig, the same
     * field updateTaskList parses back into TaskConfigInfo.
     */
    private static void writeTaskConfig(TaskBean parentTask, TaskBean task) {
        // 根据父任务生成任务配置
        TaskConfigInfo config = TaskConfigInfo.buildTaskConfig(parentTask, task);
        task.setTaskConfig(JsonUtil.objectToJson(config));
    }

    /**
     * A task matches when the user equals either its userName or its creatorId; Objects.equals
     * lets a null user match a task whose field is also null.
     */
    private static boolean isTaskOwnedBy(String userName, TaskBean task) {
        return Objects.equals(task.getUserName(), userName)
                || Objects.equals(task.getCreatorId(), userName);
    }

    /**
     * A null condition is replaced by a new TaskConditionBean. Checks run in order and the first
     * one that fails rejects the task: site list, device type, ESN, then task type. An empty
     * task-type list accepts; otherwise the list must contain the task's type name. E.g.
     * deviceType UPS5000 keeps only tasks whose device type equals UPS5000.
     */
    public static boolean isTaskMatch(TaskConditionBean bean, TaskBean taskBean) {
        // 条件为空则查询全表
        TaskConditionBean condition =
                Optional.ofNullable(bean).orElseGet(new TaskConditionSupplier());

        // 判断条件是否满足查询条件
        List<?> siteIds =
                (List<?>) OptionalListUtil.orElseEmptyList(Optional.ofNullable(condition.getSiteIds()));
        // A project id with no site ids to resolve it matches nothing rather than everything.
        if (!Kits.isEmptySting(condition.getProjectId()) && Kits.isEmpty(siteIds)) {
            return false;
        }
        if (!Kits.isEmpty(siteIds) && !siteIds.contains(taskBean.getSiteId())) {
            return false;
        }
        // 如果设备类型不为空
        if (!Kits.isEmptySting(condition.getDeviceType())) {
            if (!Objects.equals(condition.getDeviceType(), taskBean.getDeviceType())) {
                return false;
            }
        }
        // 如果esn不为空
        if (!Kits.isEmptySting(condition.getDeviceEsn())) {
            if (!Objects.equals(condition.getDeviceEsn(), taskBean.getDeviceEsn())) {
                return false;
            }
        }
        // 如果任务类型条件为空则匹配
        if (Kits.isEmpty(condition.getTaskType())) {
            return true;
        }
        return condition.getTaskType().contains(taskBean.taskType().getType());
    }

    /**
     * Called by TaskUserNameSetter during updateTaskList's stream.
     */
    public static void setTaskUserName(String userName, TaskBean taskBean) {
        taskBean.setUserName(userName);
    }

    /**
     * 获取任务的类型
     *
     * @param taskBean 任务信息
     * @return 任务的类型
     */
    public static String getTaskTypeName(TaskBean taskBean) {
        // Grouping key for updateTaskList, compared there with the REPLACE and POWER_ON type
        // strings.
        return taskBean.getTaskTypeEnum().getType();
    }

    /**
     * Both the device id and the report file path must be non-empty; updateTaskList drops the
     * other temp infos before mapping devices to report paths.
     */
    public static boolean isTempInfoValid(TaskBeanTempInfo taskBeanTempInfo) {
        return !Kits.isEmptySting(taskBeanTempInfo.getDeviceId())
                && !Kits.isEmptySting(taskBeanTempInfo.getReportFilePath());
    }

    /**
     * Merge function for the device-to-report map: when two temp infos share a device id, the one
     * later in the list wins.
     */
    public static String keepSecondValue(String first, String second) {
        return second;
    }
}
