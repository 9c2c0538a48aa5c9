/*
 * Adapts a remote OTA and monitoring service (an OtaApi created from the connector) to the app's
 * DeviceApi. Most calls build a parameter map, call one remote endpoint and map the raw
 * BaseResponse into app beans through static converters such as toEsnExistResponse,
 * toDeviceKpiResponse and toDevice. The isSaas flag and the connector type from getConnectorType
 * choose between endpoints for ESN lookup and KPI queries. Upgrade-task calls turn remote task
 * states into numeric statuses through convertOtaTask, which drops tasks whose state matches none
 * of the six it knows. Several DeviceApi methods return the shared unsupported result without
 * calling the service.
 */
package alarm;

import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.NonNull;

import app.auth.api.OtaApi;
import app.renbedor.api.UnsupportedResults;
import app.configuration.opensite.MapUtils;
import app.connector.FirstStringMerger;
import app.device.DeviceApi;
import app.device.EsnInfo;
import app.login.adapters.EmptyResponseFactory;
import app.elvomex.helper.OtaStatusMessages;
import app.ota.upgrade.TaskIdFunction;
import app.startup.ConnParamSummaryMapper;
import app.startup.OptionalListUtil;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.cloud.bean.ElvoMexSunDeviceInfoBean;
import com.velrotia.app.platform.cloud.bean.SunshineResult;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeParam;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeResult;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeTask;
import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeParam;
import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeQueryParam;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;
import com.velrotia.app.platform.usermanager.bean.UserState;
import com.velrotia.app.platimpl.serviceconnector.chargeone.MapEntryPutter;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexDeviceKpiResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexEsnInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexOtaDeviceUpgradeTask;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexQueryOtaDevUpgradeTaskResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexRegisterInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.NetetcoDeviceInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * netEco的数据适配
 *
 */
public class ElvomexMonitorService implements DeviceApi {
    public static final int SUCCESS_CODE = 0;
    public final OtaApi service;
    public final ElvomexServiceConnector serviceConnector;
    /**
     * Fixed at construction. In getEsnInfo, true selects the verify endpoint whatever the
     * connector type is.
     */
    public final boolean isSaas;

    public ElvomexMonitorService(ElvomexServiceConnector connector, boolean isSaas) {
        this.isSaas = isSaas;
        this.serviceConnector = connector;
        // The OtaApi proxy is created once here, and every remote call of this instance goes
        // through it.
        this.service = connector.createService(OtaApi.class);
        Log.i("ElvomexMonitorService", connector.getClass().getSimpleName());
    }

    @Override
    public Observable<BaseResponse<EsnInfo>> getEsnInfo(String esn) {
        Map<String, Object> param = MapUtils.singletonMap("esn", esn);
        // SaaS deployments and edge_data_center connectors use verifyRegisterInfo; all other
        // connectors use searchRegisterInfo. Each reply has its own data shape and converter.
        // getConnectorType returns "" when no type is known, so such a connector takes the search
        // path unless isSaas is set.
        if (isSaas || "edge_data_center".equalsIgnoreCase(getConnectorType())) {
            return service.verifyRegisterInfo(param)
                    .map(rawResponse -> toEsnExistResponse(esn, rawResponse));
        } else {
            return service.searchRegisterInfo(param)
                    .map(rawResponse -> toRegisterResponse(esn, rawResponse));
        }
    }

    /**
     * Status rule: 0 when the data is null, its ESN differs from the request, or the device does
     * not exist; 1 when it exists; 2 when it exists and is also bound to a domain. needProductKey
     * is copied only when the ESN matches. Example: request "A", data esn "A", exist true, bound
     * false gives status 1.
     */
    public static BaseResponse toEsnExistResponse(String esn
            , BaseResponse rawResponse)
            throws Throwable {
        EsnInfo esnInfo = new EsnInfo(esn);
        esnInfo.name = esn;
        ElvomexEsnInfo data = (ElvomexEsnInfo) rawResponse.getData();
        if (data == null || !Objects.equals(esn, data.getEsn())) {
            esnInfo.status = 0;
        } else {
            if (data.isExist()) {
                esnInfo.status = 1;
                if (data.isBoundDomain()) {
                    esnInfo.status = 2;
                }
            } else {
                esnInfo.status = 0;
            }
            esnInfo.needProductKey = data.isNeedProductKey();
        }
        return new BaseResponse<>(esnInfo);
    }

    /**
     * Status rule: 0 when the data is null, or when ctrlDnId is -1 and there are no register
     * infos; 1 when ctrlDnId is -1 and register infos are present; 2 for any other ctrlDnId,
     * whatever the register list holds. Example: ctrlDnId 5 gives 2.
     */
    public static BaseResponse toRegisterResponse(String esn
            , BaseResponse rawResponse)
            throws Throwable {
        ElvomexRegisterInfo data = (ElvomexRegisterInfo) rawResponse.getData();
        EsnInfo esnInfo = new EsnInfo(esn);
        esnInfo.name = esn;
        if (data == null) {
            esnInfo.status = 0;
            return new BaseResponse<>(esnInfo);
        }
        if (data.getCtrlDnId() == -1) {
            if (CollectionUtil.isEmpty(data.getRegisterInfos())) {
                esnInfo.status = 0;
            } else {
                esnInfo.status = 1;
            }
        } else {
            esnInfo.status = 2;
        }
        return new BaseResponse<>(esnInfo);
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getKpiGroupsByDevice(@NonNull String devId
            , @NonNull String devTypeId) {
        // Asks for the first page of up to 100 signals of every signal type. The query scene and
        // filter go in as nested maps.
        Map<String, Object> param = MapUtils.singletonMap("dn", devId);
        param.put("pageIndex", 1);
        param.put("pageSize", 100);
        Map<String, Object> queryScene = new HashMap<>();
        queryScene.put("businessDevice", 0);
        queryScene.put("bindQuery", false);
        queryScene.put("queryAODO", false);
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.put("signalType", "AI;DI;AO;DO;OTHER");
        param.put("queryScene", queryScene);
        param.put("filterParams", filterParams);
        // For edge_data_center the map built above is not used, and queryDeviceKpis sends its own
        // flat keys. Both replies must carry ElvomexDeviceKpiResult data, because
        // toDeviceKpiResponse casts to it.
        return ("edge_data_center".equalsIgnoreCase(getConnectorType())
                ? queryDeviceKpis(devId) : service.getSamplingSignal(param))
                .map(rawResponse -> toDeviceKpiResponse(devId, rawResponse));
    }

    /**
     * Any non-zero code becomes code -1 with an empty message, and the data is dropped. Null data
     * or a null KPI list gives an empty group list. Precision and id become strings by
     * concatenation. Example: KPIs in groups "A", "B", "A" give two groups, with A holding its two
     * KPIs in response order. Group order follows HashMap iteration, not the reply.
     */
    public static BaseResponse toDeviceKpiResponse(String devId, BaseResponse rawResponse) throws Throwable {
        if (rawResponse.getCode() != 0) {
            return new BaseResponse<>(-1, "");
        }
        List<ElvomexDeviceKpiResult.DeviceKpi> kpiList = OptionalListUtil
                .orElseEmptyList(Optional.ofNullable((ElvomexDeviceKpiResult) rawResponse.getData())
                        .map(ElvomexDeviceKpiResult::getDeviceKpis));
        Map<String, List<KpiInfo>> groupMap = new HashMap<>();
        for (ElvomexDeviceKpiResult.DeviceKpi kpi : kpiList) {
            KpiInfo kpiInfo = new KpiInfo();
            kpiInfo.setDataAccuracy("" + kpi.getPrecision());
            kpiInfo.setDataType(kpi.getDataType());
            kpiInfo.setDevId(devId);
            kpiInfo.setSigId("" + kpi.getId());
            kpiInfo.setSigUnit(kpi.getUnit());
            kpiInfo.setSigName(kpi.getName());
            kpiInfo.setSigValue(kpi.getDisplayValue());
            kpiInfo.setEnumKey(kpi.getValue());
            // computeIfAbsent creates each group's list on first sight and appends after that. A
            // null displayGroup is allowed as a HashMap key and forms its own group.
            groupMap.computeIfAbsent(kpi.getDisplayGroup(), group -> new ArrayList<>()).add(kpiInfo);
        }
        List<KpiGroup> kpiGroups = groupMap.entrySet().stream()
                .map(ElvomexMonitorService::toKpiGroup)
                .collect(Collectors.toList());
        return new BaseResponse<>(kpiGroups);
    }

    public static KpiGroup toKpiGroup(Map.Entry<String, List<KpiInfo>> entry) {
        KpiGroup kpiGroup = new KpiGroup();
        kpiGroup.setGroupName(entry.getKey());
        // Every group built here gets display style 2.
        kpiGroup.setDisplayStyle(2);
        kpiGroup.setKpiInfoList(entry.getValue());
        return kpiGroup;
    }

    /**
     * This endpoint takes dotted flat keys instead of nested maps. It asks for one page of up to
     * 2000 records, so a single call returns the whole signal list for the dn.
     */
    public final Observable<BaseResponse<ElvomexDeviceKpiResult>> queryDeviceKpis(String dn) {
        HashMap<String, Object> param = MapUtils.singletonMap("dn", dn);
        // businessDevice = 0, page.curPage = 1
        MapEntryPutter.putEntries(0, param, "businessDevice", 1, "page.curPage");
        param.put("page.recordperpage", 2000);
        param.put("filterParams.signalType", "AI;DI;AO;DO;OTHER");
        return service.getMonitorSamplingSignal(param);
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getAllKpiGroups() {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<Device>> getDevice(@NonNull String devId) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesPage(@NonNull String param, int signalFlag) {
        // The param string is sent as the dn of the resource whose device list is requested, and
        // DeviceListMapper maps the reply.
        Map<String, Object> resourceParam = MapUtils.singletonMap("dn", param);
        return service.getDeviceList(resourceParam)
                .map(new DeviceListMapper());
    }

    /**
     * A non-zero code becomes -1 with an empty message. On success, only the children of the
     * returned NetetcoDeviceInfo become devices, in reply order. Null data or null children give
     * an empty list.
     */
    public static BaseResponse toDeviceListWrapper(BaseResponse rawResponse) throws Throwable {
        if (rawResponse.getCode() != 0) {
            return new BaseResponse<>(-1, "");
        }
        List<Device> devices = OptionalListUtil.orElseEmptyList(
                Optional.ofNullable((NetetcoDeviceInfo) rawResponse.getData()).map(NetetcoDeviceInfo::getChildren))
                .stream()
                .map(ElvomexMonitorService::toDevice)
                .collect(Collectors.toList());
        return new BaseResponse<>(devices);
    }

    /**
     * The remote name fills both the original and the display name, and the numeric type id
     * becomes a string by concatenation. has-children is the inverse of the leaf flag.
     */
    public static Device toDevice(NetetcoDeviceInfo info) {
        Device device = new Device();
        device.setOrgDevName(info.getName());
        device.setDeviceName(info.getName());
        device.setDeviceFatherId(info.getParentDn());
        device.setDeviceTypeName(info.getTypeName());
        device.setDeviceTypeId("" + info.getTypeId());
        // Only an exact, case-sensitive "Disconnected" maps to disconnected; any other value,
        // including null, is reported as connected.
        if (Objects.equals(info.getMoStatus(), "Disconnected")) {
            device.setStatus("disconnected");
        } else {
            device.setStatus("connected");
        }
        device.setDeviceId(info.getDn());
        device.setHaveChildren(!info.getLeaf());
        return device;
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesByTypeId(@NonNull String mdn) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<ElvoMexSunDeviceInfoBean>> getElvoMexSunDeviceInfo(String esn) {
        // The ESN goes in an ArrayMap, and the service's response is returned unchanged.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("esn", esn);
        return service.verifySunshineDeviceInfo(param);
    }

    @Override
    public Observable<BaseResponse<UserState>> getUserState() {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<SunshineResult>> getSunshineResult(String esn) {
        return service.checkSunshine(esn)
                .map(ElvomexMonitorService::toSunshineResponse);
    }

    /**
     * A null result gives BaseResponse.fail(); any other result is wrapped with succeed().
     */
    public static BaseResponse toSunshineResponse(SunshineResult result) throws Throwable {
        if (result != null) {
            return BaseResponse.succeed(result);
        }
        return BaseResponse.fail();
    }

    @Override
    public Observable<BaseResponse<PageData<OtaDeviceUpgradeTask>>> getUpgradeTasks(
            OtaDevUpgradeQueryParam otaDevUpgradeQueryParam) {
        // A null query gives an error stream carrying a bare Throwable with no message.
        if (otaDevUpgradeQueryParam == null) {
            return Observable.error(new Throwable());
        }
        Observable<BaseResponse> responseObservable;
        if (Objects.equals(otaDevUpgradeQueryParam.getStatus(), 1)) {
            // 待确认状态特殊接口
            responseObservable = service.getWaitConfirmUpgradeTasks()
                    .map(new OtaQueryResultMapper());
        } else {
            // For every status other than 1, the query asks for all tasks, newest start time
            // first, and the status itself is not sent.
            Map<String, Object> param = MapUtils.singletonMap("queryType", "allTask");
            // The 1-based page index is sent shifted down by one. Example: pageIndex 3 and
            // pageSize 20 send startIndex 2 and queryCount 20.
            param.put("startIndex", otaDevUpgradeQueryParam.getPageIndex() - 1);
            param.put("queryCount", otaDevUpgradeQueryParam.getPageSize());
            param.put("searchName", "");
            param.put("sortField", "startTime");
            param.put("sortOrder", "desc");
            // The bare result is wrapped, so this stream carries a BaseResponse like the other branch.
            responseObservable = service.getOtaTasks(param)
                    .map(result -> new BaseResponse<>(result));
        }
        // Both branches meet here. buildTaskPageResponse casts the data to
        // ElvomexQueryOtaDevUpgradeTaskResult, so the waiting-confirm branch needs
        // OtaQueryResultMapper to deliver that shape.
        return responseObservable.map(rawResponse -> buildTaskPageResponse(
                otaDevUpgradeQueryParam, rawResponse));
    }

    /**
     * Wraps a bare task list in a result object whose total is the list size, keeping code and
     * message. Null data gives total 0 and an empty list. Example: three tasks give total 3.
     */
    public static BaseResponse toOtaQueryResultWrapper(BaseResponse rawResponse) throws Throwable {
        List taskList = OptionalListUtil.orElseEmptyList((Optional) Optional.ofNullable((List) rawResponse.getData()));
        ElvomexQueryOtaDevUpgradeTaskResult result = new ElvomexQueryOtaDevUpgradeTaskResult();
        result.setTotal(taskList.size());
        result.setTasks(taskList);
        return new BaseResponse<>(rawResponse.getCode(), rawResponse.getMsg(), result);
    }

    /**
     * Null result data gives a BaseResponse from the no-argument constructor, not an error.
     * Unrecognised tasks are filtered out, but the total is the server's count, so it can exceed
     * the size of the returned list. pageNo repeats the requested pageIndex.
     */
    public final BaseResponse buildTaskPageResponse(OtaDevUpgradeQueryParam otaDevUpgradeQueryParam, BaseResponse rawResponse) throws Throwable {
        ElvomexQueryOtaDevUpgradeTaskResult result = (ElvomexQueryOtaDevUpgradeTaskResult) rawResponse.getData();
        if (result == null) {
            return new BaseResponse<>();
        }
        List<OtaDeviceUpgradeTask> taskList = OptionalListUtil
                .orElseEmptyList(Optional.ofNullable(result.getTasks())).stream()
                .map(this::convertOtaTask)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        PageData<OtaDeviceUpgradeTask> pageData = new PageData<>();
        pageData.setData(taskList);
        pageData.setPageNo(otaDevUpgradeQueryParam.getPageIndex());
        pageData.setTotal(result.getTotal());
        return new BaseResponse<>(pageData);
    }

    /**
     * Checks run in order and the first match wins: waiting upgrade 2, upgrading 3, waiting
     * confirm 1, finished 4, canceled 5, failed -1. A task matching none returns null, and callers
     * filter it out.
     */
    public final OtaDeviceUpgradeTask convertOtaTask(ElvomexOtaDeviceUpgradeTask task) {
        OtaDeviceUpgradeTask upgradeTask = new OtaDeviceUpgradeTask();
        if (task.isWaiteUpgradeTask()) {
            upgradeTask.setStatus(2);
        } else if (task.isUpgradingTask()) {
            upgradeTask.setStatus(3);
        } else if (task.isWaiteConfirmTask()) {
            upgradeTask.setStatus(1);
        } else if (task.isFinishedTask()) {
            upgradeTask.setStatus(4);
        } else if (task.isCanceledTask()) {
            upgradeTask.setStatus(5);
        } else if (task.isFailedTask()) {
            upgradeTask.setStatus(-1);
        } else {
            return null;
        }
        upgradeTask.setDeviceName(task.getDeviceName());
        upgradeTask.setTaskId(task.getTaskId());
        upgradeTask.setDnId(task.getDnId());
        upgradeTask.setSrcVersion(task.getCurrentVersion());
        upgradeTask.setDestVersion(task.getTargetVersion());
        // moPath, or "" when it is null, is joined to the domain name with no separator. Example:
        // moPath "/a/" and domain "b" give "/a/b".
        upgradeTask.setDomainName(Optional.ofNullable(task.getMoPath()).orElse("") + task.getDomainName());
        upgradeTask.setTaskProgress(task.getTaskProgress());
        // Each converted task holds a read-only view of the shared status-message map.
        upgradeTask.setStatusEnumMap(Collections
                .unmodifiableMap(OtaStatusMessages.getOtaStatusMessages()));
        return upgradeTask;
    }

    @Override
    public Observable<BaseResponse<List<String>>> startOtaUpgrade(OtaDevUpgradeParam otaDevUpgradeParam) {
        if (otaDevUpgradeParam == null) {
            // A null parameter gives the factory's empty response and makes no remote call.
            return EmptyResponseFactory.emptyResponse();
        }
        List<OtaDeviceUpgradeTask> upgradeTasks = OptionalListUtil
                .orElseEmptyList(Optional.ofNullable(otaDevUpgradeParam.getTasks()));
        // Null tasks are skipped. Each dnId maps to the value TaskIdFunction gives. Passing
        // FirstStringMerger means a duplicate dnId is resolved by that merger, not by an
        // IllegalStateException from toMap.
        Map elvomexTaskIdMap = (Map) upgradeTasks.stream()
                .filter(task -> task != null)
                .collect(Collectors.toMap(OtaDeviceUpgradeTask::getDnId, new TaskIdFunction(),
                        new FirstStringMerger()));
        Map<String, Object> param = new HashMap<>();
        // Cancel wins over executeNow. Only when neither is set is a modify sent, and it carries
        // the schedule start time.
        if (otaDevUpgradeParam.isCancel()) {
            param.put("operateType", "cancel");
        } else if (otaDevUpgradeParam.isExecuteNow()) {
            param.put("operateType", "start");
        } else {
            param.put("operateType", "modify");
            param.put("startTime", otaDevUpgradeParam.getStartTime());
            param.put("endTime", otaDevUpgradeParam.getStartTime());
        }
        // The dnIds are sent as the task list. Returned items are mapped back to task ids through
        // elvomexTaskIdMap.
        List<String> elvomexTaskList = new ArrayList<>(elvomexTaskIdMap.keySet());
        return service.updateUpgradeTasks(elvomexTaskList, param)
                .map(rawResponse -> mapTaskResponse(elvomexTaskIdMap, rawResponse));
    }

    /**
     * Each item in the reply data is looked up in taskIdMap, keeping the order. An item with no
     * entry becomes null in the list. Example: map {dn1→t1} and data [dn1, dn2] give [t1, null].
     * Code and message are copied.
     */
    public static BaseResponse mapTaskResponse(Map taskIdMap, BaseResponse rawResponse) throws Throwable {
        List taskIds = (List) OptionalListUtil.orElseEmptyList(
                (Optional) Optional.ofNullable((List) rawResponse.getData())).stream()
                .map(taskIdMap::get)
                .collect(Collectors.toList());
        return new BaseResponse<>(rawResponse.getCode(), rawResponse.getMsg(), taskIds);
    }

    @Override
    public Observable<BaseResponse<List<OtaDeviceUpgradeTask>>> cancelUpgradeTasks(List<OtaDeviceUpgradeTask> taskList) {
        // A null task list sends an empty dn list. The dnIds are passed to the service's
        // getUpgradeTasks endpoint, and filterTaskResponse converts the reply.
        List<String> dnList = OptionalListUtil
                .orElseEmptyList(Optional.ofNullable(taskList))
                .stream()
                .map(OtaDeviceUpgradeTask::getDnId)
                .collect(Collectors.toList());
        return service
                .getUpgradeTasks(dnList)
                .map(this::filterTaskResponse);
    }

    /**
     * The data is converted before the code is checked. Code -1 then gives a BaseResponse from the
     * no-argument constructor. Any other code, including other non-zero codes, gives the converted
     * list with unrecognised tasks removed.
     */
    public final BaseResponse filterTaskResponse(BaseResponse rawResponse) throws Throwable {
        List<OtaDeviceUpgradeTask> taskList = OptionalListUtil
                .orElseEmptyList(Optional.ofNullable((List<ElvomexOtaDeviceUpgradeTask>) rawResponse.getData()))
                .stream()
                .map(this::convertOtaTask)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        if (rawResponse.getCode() == -1) {
            return new BaseResponse<>();
        }
        return new BaseResponse<>(taskList);
    }

    @Override
    public ObservableSource<BaseResponse<String>> queryInfo(Map<String, Object> params) {
        // Passes the request straight to the remote service and returns its source unchanged.
        return service.queryInfo(params);
    }

    @Override
    public Observable<BaseResponse<Void>> deleteDevices(Map<String, Object> params) {
        // Passes the request straight to the remote service; no mapping is applied.
        return service.deleteDevices(params);
    }

    @Override
    public Observable<BaseResponse<List<DeviceUpgradeTask>>> getUpgradeTaskList() {
        // onErrorReturn turns a failed request or mapping into the value ErrorThrowableMapper
        // builds, so subscribers get a response and not an error.
        return service.getDeviceUpgradeTasks()
                .map(new BaseResponseUnwrapper4())
                .onErrorReturn(new ErrorThrowableMapper());
    }

    /**
     * Sets code 0 on the response in place and returns the same object; null passes through
     * unchanged.
     */
    static BaseResponse markSuccessCode(BaseResponse rawResponse) {
        if (rawResponse != null) {
            rawResponse.setCode(0);
        }
        return rawResponse;
    }

    /**
     * Ignores the error and returns a response carrying an empty list.
     */
    static BaseResponse listFallbackOnError(Throwable throwable) {
        return new BaseResponse<>(new ArrayList<>());
    }


    /**
     * Gives "" when there is no connector, no connection parameter, or ConnParamSummaryMapper
     * yields null, because Optional.map turns a null result into an empty Optional.
     */
    public final String getConnectorType() {
        return (String) Optional.ofNullable(serviceConnector).map(ElvomexServiceConnector::getConnParam)
                .map(new ConnParamSummaryMapper()).orElse("");
    }

    @Override
    public Observable<BaseResponse<List<DeviceUpgradeResult>>> upgradeDevices(@NonNull List<DeviceUpgradeParam> param) {
        // As in getUpgradeTaskList, a failure is replaced by the value DeviceErrorFallback builds,
        // and SunshineResultUnwrapper maps the successful reply.
        return service.confirmDeviceUpgradeTasks(param)
                .map(new SunshineResultUnwrapper())
                .onErrorReturn(new DeviceErrorFallback());
    }

    /**
     * Same as markSuccessCode: the code is set to 0 in place, and null is returned as is.
     */
    static BaseResponse markSuccess(BaseResponse rawResponse) {
        if (rawResponse != null) {
            rawResponse.setCode(0);
        }
        return rawResponse;
    }

    /**
     * Same as listFallbackOnError: the throwable is ignored and a fresh empty list is wrapped.
     */
    static BaseResponse emptyListFallbackOnError(Throwable throwable) {
        return new BaseResponse<>(new ArrayList<>());
    }

}
