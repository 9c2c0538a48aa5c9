/*
 * Serves commissioning tasks by pairing a local task cache with the remote CommissioningApi, and
 * hands every result back as an RxJava Observable of BaseResponse. Paged queries first resolve
 * site ids, either from the condition or by looking up the project's sites. They then zip the
 * server page with the site device config and write the server tasks into the cache under
 * currentSiteId. Finally they rebuild the page list from the cache, filtered and with review
 * status rolled up from child tasks. Upload flows turn local file paths into server file ids
 * before creating, updating or reporting a task, and save the task to the cache only after the
 * server accepts it. The constructor also schedules a clear of the cache's temp infos.
 */
package alarm;

import androidx.annotation.NonNull;

import app.login.adapters.UserParamNameFunction;

import app.commissioning.api.CommissioningService;
import app.commissioning.CommissioningDataServiceImpl;
import app.auth.api.CommissioningApi;
import app.connect.ServiceConnector;

import app.startup.DefaultObserverSubscriber;

import app.mapper.ListResponseFactory;

import app.iot.signal.ResponseUtils;
import app.iot.signal.UserSessionUtils;

import app.log.AppLogger;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.commissioningmanager.bean.AttachFileResult;
import com.velrotia.app.platform.commissioningmanager.bean.CommissioningDevConfigBean;
import com.velrotia.app.platform.commissioningmanager.bean.CreateTaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.DeviceConfigInfo;
import com.velrotia.app.platform.commissioningmanager.bean.DeviceInfo;
import com.velrotia.app.platform.commissioningmanager.bean.DeviceTaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.LogItemBean;
import com.velrotia.app.platform.commissioningmanager.bean.PageDataBean;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectBean;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectFilterBean;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectResult;
import com.velrotia.app.platform.commissioningmanager.bean.Region;
import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineer;
import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineerDetail;
import com.velrotia.app.platform.commissioningmanager.bean.Site;
import com.velrotia.app.platform.commissioningmanager.bean.SiteWrap;
import com.velrotia.app.platform.commissioningmanager.bean.StartupReportVo;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBeanTempInfo;
import com.velrotia.app.platform.commissioningmanager.bean.TaskConditionBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.functions.Function4;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 调试处理
 */
public class CommissioningServiceImpl implements CommissioningService {
    public static final String LOG_TAG = "ElvoMexCommissioningService";
    /**
     * Local store of tasks and temp infos. Every list query here writes server tasks into it and
     * reads them back, scoped by the site id from currentSiteId.
     */
    public final CommissioningDataServiceImpl taskCache;
    /**
     * Remote endpoints, built by the connector in the constructor. Methods that only forward to it
     * add no caching.
     */
    public final CommissioningApi api;
    /**
     * Kept so that currentSiteId can read the logged-in user's parameters. It can be null, and
     * currentSiteId handles that case.
     */
    public final ServiceConnector serviceConnector;

    /**
     * The parameter is the concrete connector, but it is stored as a ServiceConnector. That field
     * is used only for the user-param lookup.
     */
    public CommissioningServiceImpl(ElvomexServiceConnector serviceConnector) {
        this.api = serviceConnector.createService(CommissioningApi.class);
        this.serviceConnector = serviceConnector;
        this.taskCache = new CommissioningDataServiceImpl();
        // This must stay after taskCache is assigned, because the work it schedules on the io
        // scheduler clears that cache's temp infos. Temp infos therefore do not survive the
        // construction of a new instance.
        subscribeInit();
    }

    @Override
    public Observable<BaseResponse<TaskBean>> createTask(CreateTaskBean createTaskBean) {
        // The site id is read when createTask is called, not when it is subscribed. The cache
        // write inside defer still happens at subscription, but under the site id captured
        // earlier.
        String siteId = currentSiteId();
        return Observable.defer(
            () -> Observable.just(new BaseResponse<>(taskCache.createTask(createTaskBean, siteId))));
    }

    @Override
    public Observable<BaseResponse<List<TaskBean>>> queryTasksByCondition(TaskConditionBean taskConditionBean) {
        // Unlike createTask, both the site id and the cache read are taken at subscription time.
        return Observable.defer(() -> {
            String siteId = currentSiteId();
            List<TaskBean> taskList = taskCache.listTasksByCondition(taskConditionBean, siteId);
            // Child tasks of parallel systems are appended after the top-level list, so the list
            // returned by taskCache.listTasksByCondition must be mutable.
            if (taskConditionBean.isAllDescend()) {
                // Only one level is expanded: children are looked up for parallel-system tasks in
                // the original list, never for the children just found. With allDescend false the
                // list stays top-level only.
                List<TaskBean> collect = taskList.stream()
                    .filter(TaskBean::isParallelSystem)
                    .flatMap(taskBean -> taskCache.listChildTasks(taskBean.getId()).stream())
                    .collect(Collectors.toList());
                taskList.addAll(collect);
            }
            return ListResponseFactory.wrapListAsSingle(taskList);
        });
    }

    @Override
    public Observable<BaseResponse<PageDataBean<List<TaskBean>>>> queryTaskPage(String filter) {
        // A filter that jsonToObject turns into null falls back to an empty condition, so later
        // getters are called on a real bean.
        TaskConditionBean conditionBean = Optional.ofNullable(JsonUtil.jsonToObject(TaskConditionBean.class, filter))
            .orElse(new TaskConditionBean());
        // The project id is read before resolveSiteIds runs, so queryTasksByProjectSites sees the
        // caller's project even though the condition is mutated later.
        String projectId = conditionBean.getProjectId();
        // The pipeline resolves site ids, fetches the remote history page plus the device config,
        // and then replaces the page's list with filtered cache entries in reviewPageResponse.
        return resolveSiteIds(conditionBean)
            .flatMap(siteIds -> queryTasksByProjectSites(projectId, conditionBean, siteIds))
            .map(baseResponse -> reviewPageResponse(conditionBean, baseResponse));
    }

    /**
     * A project that resolves to no sites (including a failed site lookup, which
     * querySitesByProject turns into an empty list) yields an empty page without any network call.
     * That empty page still passes through reviewPageResponse.
     */
    private Observable<BaseResponse<PageDataBean<List<TaskBean>>>> queryTasksByProjectSites(String projectId,
        TaskConditionBean conditionBean, List<String> siteIds) throws Throwable {
        if (!Kits.isEmptySting(projectId) && Kits.isEmpty(siteIds)) {
            PageDataBean<List<TaskBean>> dataBean = new PageDataBean<>();
            dataBean.setDataList(new ArrayList<>());
            return Observable.just(new BaseResponse<>(dataBean));
        }
        // This writes the resolved sites into the caller's condition bean. The same bean then
        // drives the cache listing in reviewPageResponse, so both server and cache are filtered by
        // these sites.
        conditionBean.setSiteIds(siteIds);

        // getTaskHistory supplies the reviewed or history side, while queryTasksBySites uses
        // getTasks for pending work.
        return combineDeviceAndTasks(api.getSiteConfig(), api.getTaskHistory(JsonUtil.objectToJson(conditionBean)));
    }

    /**
     * A non-zero code passes through untouched and leaves the cache alone. Otherwise the server
     * page is merged into the cache and the returned list is rebuilt entirely from cache entries.
     */
    private BaseResponse reviewPageResponse(TaskConditionBean conditionBean, BaseResponse baseResponse)
        throws Throwable {
        if (baseResponse.getCode() != 0) {
            return baseResponse;
        }
        String siteId = currentSiteId();
        // 云端同步的数据
        List<TaskBean> remoteTaskList = Optional.ofNullable(
                ((PageDataBean<List<TaskBean>>) baseResponse.getData()).getDataList())
            .orElseGet(ArrayList::new)
            .stream()
            .map(reportingApiBeans -> (TaskBean) reportingApiBeans)
            .collect(Collectors.toList());

        // The peek marks each remote task as report-submitted while the map is built, before
        // taskCache.updateTaskList runs, so the cached copies carry the flag. For a duplicated device id the
        // first task is kept.
        Map<String, TaskBean> remoteTaskMap = remoteTaskList.stream()
            .peek(taskBean -> taskBean.setReportSubmit(true))
            .collect(Collectors.toMap(TaskBean::getDeviceId, taskBean -> taskBean, (reportConnectInfoA, reportInfo) -> reportConnectInfoA));
        // The cache is updated before it is read back, so the listing that follows already
        // contains the fresh server tasks with their report flag set.
        taskCache.updateTaskList(remoteTaskList, siteId);
        // 缓存中获取数据
        List<TaskBean> localTasksList = filterUnreportedTasks(taskCache.listTasksByCondition(conditionBean, siteId));
        // peek runs on each element before the next filter, so refreshReviewStatus has already
        // saved the rolled-up status when matchesReviewFilter checks the task. Tasks the last
        // filter drops have still been saved.
        List<TaskBean> finalLocalTasksList = localTasksList.stream()
            .filter(taskBean -> isDeviceFilterMatch(remoteTaskMap, taskBean))
            .peek(this::refreshReviewStatus)
            .filter(taskBean -> matchesReviewFilter(conditionBean, taskBean))
            .collect(Collectors.toList());
        ((PageDataBean<List<TaskBean>>) baseResponse.getData()).setDataList(finalLocalTasksList);
        return baseResponse;
    }

    /**
     * Parallel-system tasks pass even when their device id is absent from the server page, since
     * their status comes from their children.
     */
    private static boolean isDeviceFilterMatch(Map<String, TaskBean> remoteTaskMap, TaskBean taskBean) {
        return remoteTaskMap.containsKey(taskBean.getDeviceId()) || taskBean.isParallelSystem();
    }

    @Override
    public Observable<BaseResponse<PageDataBean<List<TaskBean>>>> queryPendingTaskPage(String filter) {
        TaskConditionBean conditionBean = Optional.ofNullable(JsonUtil.jsonToObject(TaskConditionBean.class, filter))
            .orElse(new TaskConditionBean());
        return resolveSiteIds(conditionBean)
            .flatMap(siteIds -> queryTasksBySites(conditionBean, siteIds))
            .map(baseResponse -> pendingPageResponse(conditionBean, baseResponse));
    }

    /**
     * There is no empty-site short cut here: an empty site list is sent to getTasks as it is.
     */
    private Observable<BaseResponse<PageDataBean<List<TaskBean>>>> queryTasksBySites(TaskConditionBean conditionBean,
        List<String> siteIds) throws Throwable {
        conditionBean.setSiteIds(siteIds);
        return combineDeviceAndTasks(api.getSiteConfig(), api.getTasks(JsonUtil.objectToJson(conditionBean)));
    }

    /**
     * This is the same merge-and-rebuild as reviewPageResponse. The differences are that review
     * types are adjusted by cloud support before caching, and the cache list is reduced to pending
     * top-level tasks.
     */
    private BaseResponse pendingPageResponse(TaskConditionBean conditionBean, BaseResponse baseResponse)
        throws Throwable {
        if (baseResponse.getCode() != 0) {
            return baseResponse;
        }
        // Cloud support here comes from the static device info list on CommissioningDevConfigBean,
        // not from the site config fetched alongside the page. For a duplicated device type the
        // first entry wins.
        Map<String, Boolean> supportCloudMap = CommissioningDevConfigBean.getDeviceInfoList()
            .stream()
            .collect(Collectors.toMap(deviceInfo -> deviceInfo.getDeviceType(), deviceInfo -> deviceInfo.isSupportCloud(),
                (first, second) -> first));
        List<TaskBean> remoteTaskList = ((PageDataBean<List<TaskBean>>) baseResponse.getData()).getDataList()
            .stream()
            .map(taskBean -> applyReviewType(supportCloudMap, taskBean))
            .collect(Collectors.toList());
        String siteId = currentSiteId();
        // Adjusted server tasks must reach the cache before filterPendingTasks reads it back
        // below.
        taskCache.updateTaskList(remoteTaskList, siteId);
        Map<String, TaskBean> remoteTaskMap = remoteTaskList.stream()
            .collect(Collectors.toMap(TaskBean::getDeviceId, taskBean -> taskBean, (first, second) -> first));
        // Only top-level tasks (parentId -1) that are unreported, or parallel systems with a child
        // passing TaskFilter, survive this step.
        List<TaskBean> localTasksList = filterPendingTasks(taskCache.listTasksByCondition(conditionBean, siteId));
        // Besides the device-id match and parallel systems, a task with an empty review status
        // also passes, so locally created tasks not yet known to the server remain listed.
        List<TaskBean> finalLocalTasksList = localTasksList.stream()
            .filter(taskBean -> isPendingFilterMatch(remoteTaskMap, taskBean))
            .peek(this::refreshReviewStatus)
            .filter(taskBean -> matchesReviewFilter(conditionBean, taskBean))
            .collect(Collectors.toList());
        ((PageDataBean<List<TaskBean>>) baseResponse.getData()).setDataList(finalLocalTasksList);
        return baseResponse;
    }

    // 设备类型不支持云端时，已审核视为自动审核；支持云端时，自动审核视为已审核
    private static TaskBean applyReviewType(Map<String, Boolean> supportCloudMap, TaskBean taskBean) {
        boolean supportCloud;
        // A device type missing from the map counts as not supporting the cloud. This is the
        // opposite default to applyDeviceConfigToTasks, which assumes support.
        if (supportCloudMap.get(taskBean.getDeviceType()) != null) {
            supportCloud = supportCloudMap.get(taskBean.getDeviceType());
        } else {
            supportCloud = false;
        }
        String status = taskBean.getTaskStatus().getStatus();
        TaskBean.Status reviewed = TaskBean.Status.REVIEWED;
        if (status.equals(reviewed.getStatus()) && !supportCloud) {
            taskBean.setReviewStatus(TaskBean.Status.AUTO_REVIEWED.getStatus());
        } else if (taskBean.getTaskStatus().getStatus().equals(TaskBean.Status.AUTO_REVIEWED.getStatus())
            && supportCloud) {
            taskBean.setReviewStatus(reviewed.getStatus());
        }
        return taskBean;
    }

    /**
     * This is looser than isDeviceFilterMatch: an empty review status also qualifies.
     */
    private static boolean isPendingFilterMatch(Map<String, TaskBean> remoteTaskMap, TaskBean taskBean) {
        return remoteTaskMap.containsKey(taskBean.getDeviceId()) || taskBean.isParallelSystem()
            || Kits.isEmptySting(taskBean.getReviewStatus());
    }

    @Override
    public Observable<BaseResponse<List<TaskBean>>> queryRelatedTasks(TaskBean parentTask) {
        // This returns only the direct children of the parent's id, read at subscription time.
        return Observable.defer(() -> ListResponseFactory.wrapListAsSingle(taskCache.listChildTasks(parentTask.getId())));
    }

    @Override
    public Observable<BaseResponse<List<TaskBean>>> getAllTasks() {
        return Observable.defer(() -> ListResponseFactory.wrapListAsSingle(taskCache.listAllTasks()));
    }

    @Override
    public Observable<BaseResponse<TaskBean>> getTaskById(long dbId) {
        // The cache is read at call time, not at subscription. A missing task is wrapped as it is,
        // with no substitute.
        return Observable.just(new BaseResponse<>(taskCache.getTaskById(dbId)));
    }

    @Override
    public Observable<BaseResponse<TaskBean>> getTaskByDeviceId(String deviceId) {
        TaskBean taskBean = taskCache.getTaskByDeviceId(deviceId);
        // A missing task becomes an empty TaskBean, so subscribers always get non-null data here.
        return Observable.just(new BaseResponse<>(Optional.ofNullable(taskBean).orElse(new TaskBean())));
    }

    @Override
    public Observable<BaseResponse<TaskBean>> saveTask(TaskBean taskBean) {
        return Observable.defer(() -> {
            // The save happens at subscription, and the same instance is emitted afterwards.
            taskCache.saveTask(taskBean);
            return Observable.just(new BaseResponse<>(taskBean));
        });
    }

    @Override
    public Observable<BaseResponse<Void>> deleteTask(TaskBean taskBean) {
        // The cache deletion runs at call time, before and regardless of any subscription. The
        // same holds for deleteTasks, the temp-info methods and modifyTask.
        taskCache.deleteTaskList(Collections.singletonList(taskBean));
        return Observable.just(new BaseResponse<>());
    }

    @Override
    public Observable<BaseResponse<Void>> deleteTasks(List<TaskBean> taskBeans) {
        taskCache.deleteTaskList(taskBeans);
        return Observable.just(new BaseResponse<>());
    }

    @Override
    public Observable<BaseResponse<TaskBeanTempInfo>> saveTempInfo(TaskBeanTempInfo taskTempInfo) {
        taskCache.saveTempInfo(taskTempInfo);
        return Observable.just(new BaseResponse<>(taskTempInfo));
    }

    @Override
    public Observable<BaseResponse<TaskBeanTempInfo>> updateTempInfo(TaskBeanTempInfo taskTempInfo) {
        taskCache.updateTempInfo(taskTempInfo);
        return Observable.just(new BaseResponse<>(taskTempInfo));
    }

    @Override
    public Observable<BaseResponse<TaskBeanTempInfo>> getTempInfo(String deviceId) {
        TaskBeanTempInfo taskTempInfo = taskCache.getTempInfoByDeviceId(deviceId);
        return Observable.just(new BaseResponse<>(taskTempInfo));
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkTaskName(String sn) {
        if (Kits.isEmptySting(sn)) {
            // An empty name is reported as an error signal rather than a thrown exception, so the
            // caller's error handler sees it.
            return Observable.error(new IllegalArgumentException());
        }

        // A cached POWER_ON task with this name answers TRUE locally. The server check in api.checkTaskExist
        // runs only when no such task is cached.
        Optional<List<TaskBean>> cacheTasks = Optional.ofNullable(taskCache.listTasksBySn(sn));
        List<TaskBean> existTasks = cacheTasks.orElseGet(ArrayList::new)
            .stream()
            .filter(new TaskBeanFilterA()::test)
            .collect(Collectors.toList());

        if (!Kits.isEmpty(existTasks)) {
            return Observable.just(new BaseResponse<>(Boolean.TRUE));
        }
        return api.checkTaskExist(sn);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkSnConflict(String originalSn, String currentSn) {
        // Both names must be non-empty, otherwise the result is an error. Keeping the same name is
        // never a conflict. Example: "A1"→"A1" gives FALSE. "A1"→"B2" gives TRUE only if a cached
        // task named "B2" passes TaskBeanFilterB. No server call is made.
        if (!Kits.isEmptySting(originalSn) && !Kits.isEmptySting(currentSn)) {
            if (currentSn.equals(originalSn)) {
                return Observable.just(new BaseResponse<>(Boolean.FALSE));
            }
            List<TaskBean> existTasks = Optional.ofNullable(taskCache.listTasksBySn(currentSn))
                .orElseGet(ArrayList::new)
                .stream()
                .filter(new TaskBeanFilterB()::test)
                .collect(Collectors.toList());
            return Observable.just(new BaseResponse<>(Boolean.valueOf(!Kits.isEmpty(existTasks))));
        }
        return Observable.error(new IllegalArgumentException());
    }

    static boolean isPowerOnType(TaskBean v) {
        // The comparison uses the type strings, not enum identity.
        return TaskBean.TaskType.POWER_ON.getType().equals(v.getTaskTypeEnum().getType());
    }

    static boolean isPowerOnOngoing(TaskBean task) {
        // Both conditions must hold: the POWER_ON type and the ON_GOING status, each compared by
        // its string.
        return TaskBean.TaskType.POWER_ON.getType().equals(task.getTaskTypeEnum().getType())
            && TaskBean.Status.ON_GOING.getStatus().equals(task.getTaskStatus().getStatus());
    }

    public final Observable<BaseResponse<TaskBean>> queryTaskByEsn(String esn) {
        TaskConditionBean conditionBean = new TaskConditionBean();
        conditionBean.setDeviceEsn(esn);
        // The query sets only the device ESN on an otherwise empty condition and goes straight to
        // the server; the cache is not consulted.
        return api.getTasks(JsonUtil.objectToJson(conditionBean))
            .map(new ResponseMapperOne());
    }

    static BaseResponse<TaskBean> firstPageTask(BaseResponse<PageDataBean<List<TaskBean>>> taskBeanBaseResponse) {
        // A null page or null list gives a response with null data. Otherwise the first task in
        // server order is returned.
        return new BaseResponse<>(Optional.ofNullable(taskBeanBaseResponse.getData())
            .map(PageDataBean::getDataList)
            .orElseGet(ArrayList::new)
            .stream()
            .findFirst()
            .orElse(null));
    }

    /**
     * Explicit site ids take precedence. A lookup happens only when a project is set and no sites
     * are given. Example: project "p" with sites [] → querySitesByProject("p"). No project and
     * null sites → just([]).
     */
    public final Observable<List<String>> resolveSiteIds(@NonNull TaskConditionBean conditionBean) {
        String projectId = conditionBean.getProjectId();
        if (!Kits.isEmptySting(projectId) && Kits.isEmpty(conditionBean.getSiteIds())) {
            return querySitesByProject(projectId);
        } else {
            List<String> siteIdList = Optional.ofNullable(conditionBean.getSiteIds())
                .orElseGet(ArrayList::new);
            return Observable.just(siteIdList);
        }
    }

    public final Observable<List<String>> querySitesByProject(String projectId) {
        Site site = new Site();
        site.setProjectId(projectId);
        // The filter is a Site carrying only the project id. Any lookup error becomes an empty
        // list, which queryTasksByProjectSites then turns into an empty page.
        return getSiteWrap(JsonUtil.objectToJson(site))
            .map(new SiteIdMapper())
            .onErrorReturn(throwable -> new ArrayList<>());
    }

    static List<String> mapSiteIds(BaseResponse<SiteWrap> siteWrapBaseResponse) {
        // The site ids are returned in server order with duplicates kept.
        return siteWrapBaseResponse.getData().getSiteModelList()
            .stream()
            .map(Site::getSiteId)
            .collect(Collectors.toList());
    }

    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreement(String url) {
        return api.getAgreement(url).flatMap(new AgreementConverter());
    }

    static Observable<BaseResponse<AgreementBean>> wrapAgreement(AgreementBean agreementBean) {
        return Observable.just(new BaseResponse<>(agreementBean));
    }

    @Override
    public Observable<BaseResponse<String>> createDeviceTask(DeviceTaskBean deviceTaskBean) {
        Observable<BaseResponse<List<String>>> configFileObservable = convertTaskIds(deviceTaskBean.getConfigFile());
        Observable<BaseResponse<List<String>>> resultFileObservable = convertTaskIds(deviceTaskBean.getResultFile());
        Observable<BaseResponse<List<String>>> signFileOBservable = convertTaskIds(
            Collections.singletonList(deviceTaskBean.getSignatureFile()));
        Observable<DeviceTaskBean> sourceObservable = Observable.just(deviceTaskBean);
        TaskBean startupTask = deviceTaskBean.getTaskBean();
        Function4<DeviceTaskBean, BaseResponse<List<String>>, BaseResponse<List<String>>, BaseResponse<List<String>>,
            BaseResponse<DeviceTaskBean>> uploadResultCombiner = new DeviceTaskCombiner();
        // zip pairs the first emission of the bean with each upload result, so all three uploads
        // must finish before the combined response is checked. An upload error fails the whole
        // chain.
        return Observable.zip(sourceObservable, configFileObservable, resultFileObservable,
            signFileOBservable, uploadResultCombiner).flatMap(deviceTaskResponse -> {
                if (deviceTaskResponse.isSuccess()) {
                    return bindStartupDevice(deviceTaskBean, startupTask, deviceTaskResponse);
                }
                // An upload failure keeps the combiner's code and message; no create or update
                // call is made.
                return Observable.just(new BaseResponse<String>(deviceTaskResponse.getCode(), deviceTaskResponse.getMsg()));
            })
            .doOnNext(deviceIdResponse -> {
                // This runs after bindStartupDevice's map has set the device id and server fields
                // on startupTask, so the cached copy includes them. A failure, or a success
                // without an id, saves nothing.
                if (deviceIdResponse.isSuccess() && !Kits.isEmptySting(deviceIdResponse.getData())) {
                    taskCache.saveTask(startupTask);
                }
            });
    }

    /**
     * All three uploads must succeed. The local paths on the bean are then replaced in place by
     * server file ids, and the signature takes the first returned id. Any single failure logs all
     * three codes and returns code -9 with the localized upload-failure text.
     */
    static BaseResponse<DeviceTaskBean> combineUploadResults(DeviceTaskBean deviceTaskBean1,
            BaseResponse<List<String>> configFileResponse, BaseResponse<List<String>> resultFileResponse,
            BaseResponse<List<String>> signFileResponse) {
        if (configFileResponse.isSuccess() && resultFileResponse.isSuccess() && signFileResponse.isSuccess()) {
            deviceTaskBean1.setConfigFile(configFileResponse.getData());
            deviceTaskBean1.setResultFile(resultFileResponse.getData());
            deviceTaskBean1.setSignatureFileId(CollectionUtil.getValue(signFileResponse.getData(), 0));
            return new BaseResponse<DeviceTaskBean>(deviceTaskBean1);
        } else {
            AppLogger.error(LOG_TAG, ResponseCodeAppender.appendResponseCode(signFileResponse,
                new StringBuilder("uploadConfigResp code:").append(configFileResponse.getCode())
                    .append(", uploadResultResp code:").append(resultFileResponse.getCode())
                    .append(", uploadSignResultResp code:")));
            return new BaseResponse<DeviceTaskBean>(-9, Kits.getString(R.string.pli_file_upload_failed));
        }
    }

    @Override
    public Observable<BaseResponse<TaskBean>> updateDeviceTask(DeviceTaskBean deviceTaskBean) {
        // This forwards to the server only; unlike the update path in bindStartupDevice, the cache
        // is not touched.
        return api.updateTask(deviceTaskBean);
    }

    @NonNull
    public final Observable<BaseResponse<String>> bindStartupDevice(DeviceTaskBean deviceTaskBean, TaskBean startupTask,
            BaseResponse<DeviceTaskBean> deviceTaskResponse) {
        // An empty device id takes the create path through api.createTask. The server task with the same
        // ESN then supplies times, review status and operation log. A device that already has an
        // id takes the update path through api.updateTask.
        return Kits.isEmptySting(deviceTaskResponse.getData().getDeviceId())
                ? api.createTask(deviceTaskResponse.getData())
                .map(stringBaseResponse -> {
                    if (stringBaseResponse.isSuccess()) {
                        // blockingFirst blocks the thread running this map until the ESN query
                        // emits. An error from that query is thrown here and ends the stream.
                        TaskBean deviceTaskBaseResponse = queryTaskByEsn(deviceTaskBean.getDeviceEsn()).blockingFirst().getData();
                        startupTask.setDeviceId(stringBaseResponse.getData());
                        startupTask.setCheckSubmit(true);
                        // When the ESN lookup returns no task, startupTask gets only the new
                        // device id and the check-submit flag.
                        if (deviceTaskBaseResponse != null) {
                            startupTask.setCreateTime(deviceTaskBaseResponse.getCreateTime());
                            startupTask.setUpdateTime(deviceTaskBaseResponse.getUpdateTime());
                            startupTask.setReviewStatus(deviceTaskBaseResponse.getReviewStatus());
                            startupTask.setOperationLog(deviceTaskBaseResponse.getOperationLog());
                        }
                    }
                    return stringBaseResponse;
                }) : api.updateTask(deviceTaskResponse.getData())
                .map(deviceTaskBaseResponse -> applyReviewResult(startupTask, deviceTaskBaseResponse));
    }

    /**
     * A successful response with null data takes the failure branch with its own code and message.
     * createDeviceTask then sees no id and skips the cache save.
     */
    private static BaseResponse applyReviewResult(TaskBean startupTask, BaseResponse<TaskBean> deviceTaskBaseResponse)
            throws Throwable {
        TaskBean taskBean = deviceTaskBaseResponse.getData();
        if (deviceTaskBaseResponse.isSuccess() && taskBean != null) {
            startupTask.setReviewStatus(taskBean.getReviewStatus());
            startupTask.setConfigAttach(taskBean.getConfigAttach());
            // The device id becomes the response data, matching what the create path returns, so
            // createDeviceTask handles both paths alike.
            return BaseResponse.succeed(taskBean.getDeviceId());
        } else {
            return new BaseResponse<>(deviceTaskBaseResponse.getCode(), deviceTaskBaseResponse.getMsg());
        }
    }

    @Override
    public Observable<BaseResponse<List<String>>> convertTaskIds(List<String> files) {
        // A null list is treated as empty. Empty paths are dropped before File objects are built,
        // and FileExistsFilter decides which files are uploaded.
        List<String> fileList = Optional.ofNullable(files).orElseGet(ArrayList::new);
        List<MultipartBody.Part> uploadParams = fileList
            .stream()
            .filter(filePath -> !Kits.isEmptySting(filePath))
            .map(File::new)
            .filter(new FileExistsFilter())
            .map(this::buildFilePart)
            .collect(Collectors.toList());

        // With nothing to upload, the result is a successful empty id list and no request is sent.
        // Callers such as combineUploadResults therefore treat "no files" as success.
        if (uploadParams.isEmpty()) {
            AppLogger.info(LOG_TAG, "uploadParams.isEmpty() uploadFiles orig num:" + fileList.size()
                    + ", uploadFile num:" + uploadParams.size());
            return Observable.just(new BaseResponse<>(new ArrayList<>()));
        }
        AppLogger.info(LOG_TAG, "uploadFiles orig num:" + fileList.size() + ", uploadFile num:" + uploadParams.size());
        // The upload endpoint depends on the account type: api.uploadFile for a uni account, otherwise
        // api.uploadFileLegacy.
        boolean isRennoRel = AppUtils.getInstance().isRennoRel();
        if (!isRennoRel) {
            return api.uploadFileLegacy(uploadParams);
        }
        return api.uploadFile(uploadParams);
    }

    static boolean isFileNonEmpty(File file) {
        // A zero-byte file counts as absent, the same as a missing one.
        return file.exists() && file.length() > 0L;
    }

    public final MultipartBody.Part buildFilePart(File file) {
        // The part uses the field name "file" and the file's own name. OkHttp reads the file
        // contents when the request is written, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    @Override
    public Observable<BaseResponse<TaskBean>> modifyTask(TaskBean taskBean) {
        taskCache.updateTask(taskBean);
        return Observable.just(new BaseResponse<>(taskBean));
    }

    @Override
    public Observable<BaseResponse<String>> reportStartup(StartupReportVo reportVo) {
        // The mapper is applied to each upload's single response before it is collected, in the
        // same order as the uploads.
        io.reactivex.rxjava3.functions.Function<BaseResponse<List<String>>, Observable<BaseResponse<List<String>>>> commitReportMapper =
            new CommitReportMapper();
        // concatMap keeps the order, so index 0 is always the config upload and index 1 the result
        // upload. An upload error ends the chain with onError, and api.reportStartup is then not
        // called.
        return Observable.fromIterable(
                Arrays.<Observable<BaseResponse<List<String>>>>asList(convertTaskIds((List<String>) reportVo.getConfigFile()),
                    convertTaskIds((List<String>) reportVo.getResultFile())))
            .concatMap(uploadObservable -> uploadObservable.concatMap(commitReportMapper, 2), 2)
            .toList(16)
            .toObservable()
            .map(fileIds -> {
                List uploadResults = (List) fileIds;
                // The file lists are replaced by server ids only when exactly two results arrived.
                // Otherwise the report is sent with its original values.
                if (uploadResults != null && uploadResults.size() == 2) {
                    AppLogger.error(LOG_TAG, "commitReport uploadFile result:"
                        + JsonUtil.objectToJson(((BaseResponse) uploadResults.get(0)).getData())
                        + JsonUtil.objectToJson(((BaseResponse) uploadResults.get(1)).getData()));
                    reportVo.setConfigFile((List) ((BaseResponse) uploadResults.get(0)).getData());
                    reportVo.setResultFile((List) ((BaseResponse) uploadResults.get(1)).getData());
                }
                return new BaseResponse<>(reportVo);
            })
            .flatMap(
                vo -> api.reportStartup(vo.getData()).map(baseResponse -> {
                    // On success the task is marked report-submitted and saved to the cache. The
                    // response then carries the literal "succeed" rather than the server's data.
                    if (baseResponse.isSuccess()) {
                        TaskBean data = reportVo.getTaskBean();
                        data.setReportSubmit(true);
                        taskCache.saveTask(data);
                        return new BaseResponse<>("succeed");
                    }
                    return new BaseResponse<>(baseResponse.getCode(), baseResponse.getMsg());

                }));
    }

    static Observable<BaseResponse<List<String>>> commitReport(BaseResponse<List<String>> uploadResponse) {
        // This logs at error level whether the id list is empty, together with the code. A failed
        // upload becomes an error carrying the server message, which stops the concatenation.
        AppLogger.error(LOG_TAG, "commitReport is : " + Kits.isEmpty((Collection) uploadResponse.getData())
            + " code = " + uploadResponse.getCode());
        if (uploadResponse.isSuccess()) {
            return Observable.just(uploadResponse);
        }
        return Observable.<BaseResponse<List<String>>>error(new Throwable(uploadResponse.getMsg()));
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkTaskCondition(TaskConditionBean taskConditionBean) {
        // The server history is fetched and each task is mapped and written to the cache under the
        // current site. The response code is not inspected. Any error, including one thrown inside
        // map, becomes BaseResponse.fail().
        return api.getTaskHistory(Kits.objectToJson(taskConditionBean))
            .map(baseResponse -> {
                PageDataBean<List<TaskBean>> pageTasks = baseResponse.getData();
                List<TaskBean> tasks = Optional.ofNullable(pageTasks.getDataList())
                    .orElseGet(ArrayList::new)
                    .stream()
                    .map((Function<TaskBean, TaskBean>) new TaskBeanMapper())
                    .collect(Collectors.toList());
                String siteId = currentSiteId();
                taskCache.updateTaskList(tasks, siteId);
                return BaseResponse.succeed(Boolean.TRUE);
            })
            .onErrorReturn(throwable -> BaseResponse.fail());
    }

    static TaskBean markCompleted(TaskBean taskBean) {
        // The flag is set on the same instance, which is returned so the method can be used inside
        // a stream map.
        taskBean.setReportSubmit(true);
        return taskBean;
    }

    @Override
    public Observable<BaseResponse<AttachFileResult>> uploadAttachment(String deviceId, String attachId) {
        return api.getAttachFile(deviceId, attachId);
    }

    @Override
    public Observable<BaseResponse<PageDataBean<List<LogItemBean>>>> getLogs(String taskId, String logId) {
        return api.getTaskLog(taskId, logId);
    }

    @Override
    public Observable<BaseResponse<Site>> updateSite(Site requestVo) {
        // Without a signature path, or when the file no longer exists, the site is saved directly
        // with no upload.
        if (Kits.isEmptySting(requestVo.getLocalSignaturePath())) {
            return api.saveSite(requestVo);
        }
        File file = new File(requestVo.getLocalSignaturePath());
        if (!file.exists()) {
            return api.saveSite(requestVo);
        }
        MultipartBody.Part part = buildFilePart(file);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(part);
        // The signature always goes through the legacy upload endpoint, whatever isRennoRel says.
        // Its first returned id is stored on the site before saveSite runs.
        return api.uploadFileLegacy(parts).flatMap(fileIds -> {
            // A non-zero upload code becomes an error result from ServiceErrors, and the site is
            // not saved.
            if (fileIds.getCode() != 0) {
                return ServiceErrors.errorResult("file upload error");
            }
            requestVo.setSignatureFileId(fileIds.getData().get(0));
            return api.saveSite(requestVo);
        });
    }

    @Override
    public Observable<BaseResponse<List<ServiceEngineerDetail>>> getServiceEngineers(boolean havePermission) {
        return api.getPermissions(havePermission);
    }

    @Override
    public Observable<BaseResponse<String>> assignEngineer(ServiceEngineer serviceEngineer) {
        return api.savePermission(serviceEngineer);
    }

    @Override
    public Observable<BaseResponse<ProjectResult>> queryProjects(ProjectFilterBean projectFilter) {
        // The engineer list is fetched only for unbind filters. A failed fetch becomes an empty
        // list so the project query still completes.
        Observable<List<ServiceEngineerDetail>> notCompleteProjects = projectFilter.isUnbind() ? api.getPermissions(
                false)
            .map(baseResponse -> baseResponse.getData())
            .onErrorReturn(throwable -> new ArrayList<>())

            : Observable.just(new ArrayList<>());
        AppLogger.info(LOG_TAG, "getProjectList start:" + projectFilter.isUnbind());
        return api.getProjects(JsonUtil.objectToJson(projectFilter))
            .zipWith(notCompleteProjects, new BaseResponseListMerger());
    }

    static BaseResponse<ProjectResult> filterProjectModels(BaseResponse<ProjectResult> projectList,
            List<ServiceEngineerDetail> engineerDetails) {
        // Project ids of engineers passing ServiceEngineerFilter are collected as strings, because
        // project ids are compared through String.valueOf below.
        List<String> notCompleteProject = engineerDetails.stream()
            .filter(new ServiceEngineerFilter())
            .map(ServiceEngineerDetail::getProjectId)
            .collect(Collectors.toList());
        // Null project entries are dropped. Example: an engineer detail with project id "12"
        // removes the project whose id prints as 12. The response's data is modified in place and
        // returned.
        List<ProjectBean> filterList = projectList.getData().getProjectModelList().stream().filter(projectBean -> {
            if (projectBean == null) {
                return false;
            }
            return !notCompleteProject.contains(String.valueOf(projectBean.getProjectId()));
        }).collect(Collectors.toList());
        projectList.getData().setProjectModelList(filterList);
        return projectList;
    }

    static boolean isPermissionNotExpired(ServiceEngineerDetail detail) {
        // The comparison is exact and case-sensitive; a null status counts as not expired.
        return !"Expired".equals(detail.getPermissionStatus());
    }

    @Override
    public Observable<BaseResponse<List<Region>>> getRegions() {
        return api.getRegionAndOffice();
    }

    @Override
    public Observable<BaseResponse<SiteWrap>> getSiteWrap(String filter) {
        return api.getSites(filter);
    }

    @Override
    public Observable<BaseResponse<String>> queryReportUrl(String fileName, String fileId) {
        // The file id is sent under the key "id", and the endpoint is chosen by the same
        // isRennoRel switch used for uploads.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", fileId);
        boolean isRennoRel = AppUtils.getInstance().isRennoRel();
        return (!isRennoRel ? api.downloadFileLegacy(params) : api.downloadFile(params))
            .map(httpResponse -> {
                // The data on success is the local file name the body was written to. A failed
                // write gives code -1 with an empty message.
                if (ResponseUtils.writeResponseToFile(fileName, httpResponse)) {
                    return new BaseResponse<>(fileName);
                }
                return new BaseResponse<>(-1, "");
            });
    }

    public final void subscribeInit() {
        // The observable emits no items and only completes after clearing, so
        // DefaultObserverSubscriber sees a single completion.
        Observable<Object> waitUploadTaskObservable = Observable.create(emitter -> {
            taskCache.clearTempInfos();
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
        DefaultObserverSubscriber.subscribeDefaultObserver(waitUploadTaskObservable);
    }

    /**
     * The parent takes the status of its child with the lowest rank. Example: child review
     * statuses REVIEWED, REJECTED and empty → the REJECTED child (rank 0) is chosen, and its
     * taskStatus() is written to the parent. A task with no children is left unchanged and is not
     * saved.
     */
    public final void refreshReviewStatus(TaskBean taskBean) {
        List<TaskBean> subTasks = taskCache.listChildTasks(taskBean.getId());
        AppLogger.info(LOG_TAG, "");
        Optional.ofNullable(subTasks)
            .orElseGet(ArrayList::new)
            .stream()
            .min(Comparator.comparingInt(this::reviewStatusRank))
            .map(TaskBean::taskStatus)
            .ifPresent(status -> updateReviewStatus(taskBean, status));
    }

    /**
     * Ranks run REJECTED 0, empty 1, WAIT_REVIEW 2, AUTO_REVIEWED 3, REVIEWED 4 and anything else
     * 5. A rejected child therefore outweighs every other status, and an unreviewed child
     * outweighs waiting or reviewed ones.
     */
    public final int reviewStatusRank(TaskBean o1) {
        String status = o1.getReviewStatus();
        if (Kits.isEmptySting(status)) {
            return 1;
        }
        if (TaskBean.Status.REJECTED.getStatus().equals(status)) {
            return 0;
        }
        if (TaskBean.Status.WAIT_REVIEW.getStatus().equals(status)) {
            return 2;
        }
        if (TaskBean.Status.AUTO_REVIEWED.getStatus().equals(status)) {
            return 3;
        }
        if (TaskBean.Status.REVIEWED.getStatus().equals(status)) {
            return 4;
        }
        return 5;
    }

    private void updateReviewStatus(TaskBean taskBean, TaskBean.Status lowestTaskStatus) {
        taskBean.setReviewStatus(lowestTaskStatus.getStatus());
        // The parent is saved every time a child exists, even when its status is unchanged.
        taskCache.saveTask(taskBean);
    }

    public final boolean matchesReviewFilter(@NonNull TaskConditionBean conditionBean, TaskBean taskBean) {
        // With no review-status list and containOnGoing off, every task passes.
        if (Kits.isEmpty(conditionBean.getReviewStatus()) && !conditionBean.isContainOnGoing()) {
            return true;
        }
        List<String> reviewStatusList = Optional.ofNullable(conditionBean.getReviewStatus())
            .orElseGet(ArrayList::new);
        // The filter compares taskStatus(), not getReviewStatus(). Example: list [REJECTED] with
        // containOnGoing true: an ON_GOING task passes through the second test, while a REVIEWED
        // one fails.
        boolean matchesReviewStatus = reviewStatusList.contains(taskBean.taskStatus().getStatus());
        boolean matchesOnGoing = conditionBean.isContainOnGoing()
            && taskBean.taskStatus() == TaskBean.Status.ON_GOING;

        return matchesReviewStatus || matchesOnGoing;
    }

    @Override
    public Observable<BaseResponse<List<TaskBean>>> getTasksBySiteId(long parentId) {
        // The cache is queried with the given parent id through listTasksForParent, at call time.
        return ListResponseFactory.wrapListAsSingle(taskCache.listTasksForParent(parentId));
    }

    /**
     * Uses the saved user info when there is one, and otherwise falls back to
     * UserSessionUtils.getUserName.
     */
    public final String currentSiteId() {
        // The result keys every cache read and write here. A null user param, or a null name from
        // UserParamNameFunction, also reaches the fallback, since Optional.map turns null into
        // empty.
        return (String) Optional.ofNullable(serviceConnector)
            .map(ServiceConnector::getUserParam)
            .map(new UserParamNameFunction())
            .orElseGet(UserSessionUtils::getUserName);
    }

    @NonNull
    public final Observable<BaseResponse<PageDataBean<List<TaskBean>>>> combineDeviceAndTasks(
        Observable<BaseResponse<DeviceConfigInfo>> deviceList, Observable<BaseResponse<PageDataBean<List<TaskBean>>>> taskList) {
        // zip emits once both sources have emitted. An error from either one fails the combined
        // page.
        return Observable.zip(deviceList, taskList, new BaseResponsePairMerger());
    }

    static BaseResponse<PageDataBean<List<TaskBean>>> applyDeviceConfigToTasks(
            BaseResponse<DeviceConfigInfo> deviceResponse,
            BaseResponse<PageDataBean<List<TaskBean>>> taskResponse) {
        // A failed config response wins over the task response, and its code and message are
        // returned.
        if (!deviceResponse.isSuccess()) {
            return new BaseResponse<>(deviceResponse.getCode(), deviceResponse.getMsg());
        }
        if (taskResponse.isSuccess() && taskResponse.getData() != null) {
            // 按设备类型标记任务是否支持云端，未配置的设备类型默认支持
            Map<String, Boolean> supportCloudMap = Optional.ofNullable(deviceResponse.getData())
                .orElse(new DeviceConfigInfo())
                .getDeviceInfo()
                .stream()
                .collect(Collectors.toMap(DeviceInfo::getDeviceType, DeviceInfo::isSupportCloud));
            List<TaskBean> taskBeans = Optional.ofNullable(taskResponse.getData().getDataList())
                .orElseGet(ArrayList::new)
                .stream()
                .map(taskBean -> {
                    taskBean.setSupportCloud(supportCloudMap.get(taskBean.getDeviceType()) != null
                        ? supportCloudMap.get(taskBean.getDeviceType()).booleanValue() : true);
                    return taskBean;
                })
                .collect(Collectors.toList());
            // A fresh page is built that copies only totalNum and the adjusted list from the
            // server page.
            PageDataBean<List<TaskBean>> pageData = new PageDataBean<>();
            pageData.setTotalNum(taskResponse.getData().getTotalNum());
            pageData.setDataList(taskBeans);
            taskResponse.setData(pageData);
            return taskResponse;
        }
        return new BaseResponse<>(taskResponse.getCode(), taskResponse.getMsg());
    }

    @Override
    public Observable<BaseResponse<DeviceConfigInfo>> getDeviceConfig() {
        return api.getSiteConfig()
            .flatMap(new BaseResponseUnwrapper22());
    }

    static Observable<BaseResponse<DeviceConfigInfo>> loadDeviceConfig(
            BaseResponse<DeviceConfigInfo> deviceInfoBaseResponse) {
        // A failed response and a success with null data both become errors carrying the server
        // message.
        if (!deviceInfoBaseResponse.isSuccess()) {
            return Observable.error(new Throwable(deviceInfoBaseResponse.getMsg()));
        }
        DeviceConfigInfo deviceFunctionInfo = deviceInfoBaseResponse.getData();
        if (deviceFunctionInfo == null) {
            return Observable.error(new Throwable(deviceInfoBaseResponse.getMsg()));
        }
        // An empty device list is filled from the bundled asset file, and an empty component list
        // from the fixed five model names. The response is mutated and re-emitted.
        if (Kits.isEmpty(deviceFunctionInfo.getDeviceInfo())) {
            deviceFunctionInfo.setDeviceInfo(Kits.getListFromAssetFile(DeviceInfo.class, "edcm/AppSupportDeviceInfo.json"));
        }
        if (Kits.isEmpty(deviceFunctionInfo.getComponentInfo())) {
            deviceFunctionInfo.setComponentInfo(Arrays.asList("UPS5000-E", "UPS5000-A", "UPS5000-H", "FusionCol8000-E", "FusionCol8000-A"));
        }
        return Observable.just(deviceInfoBaseResponse);
    }

    private boolean isTopLevelPending(TaskBean taskBean) {
        // Only tasks with parentId -1 count as top-level; children are never pending by
        // themselves.
        if (taskBean.getParentId() == -1) {
            if (!taskBean.isParallelSystem()) {
                // A plain task is pending while its report is unsubmitted. A parallel system is
                // pending when any cached child passes TaskFilter.
                return !taskBean.isReportSubmit();
            } else {
                List<TaskBean> childTasks = taskCache.listChildTasks(taskBean.getId());
                return childTasks.stream().anyMatch(new TaskFilter());
            }
        }
        return false;
    }

    static boolean isReportPending(TaskBean childTask) {
        return !childTask.isReportSubmit();
    }

    public final List<TaskBean> filterPendingTasks(List<TaskBean> taskBeans) {
        // A null list gives an empty result.
        return Optional.ofNullable(taskBeans)
            .orElseGet(ArrayList::new)
            .stream()
            .filter(this::isTopLevelPending)
            .collect(Collectors.toList());
    }

    public final List<TaskBean> filterUnreportedTasks(List<TaskBean> taskBeans) {
        return Optional.ofNullable(taskBeans)
            .orElseGet(ArrayList::new)
            .stream()
            .filter(this::isReportedOrChildrenDone)
            .collect(Collectors.toList());
    }

    private boolean isReportedOrChildrenDone(TaskBean task) {
        // Children are looked up only when the task itself is unreported. A task without children
        // passes, because allMatch on an empty stream is true.
        return task.isReportSubmit()
            || taskCache.listChildTasks(task.getId()).stream().allMatch(TaskBean::isReportSubmit);
    }
}
