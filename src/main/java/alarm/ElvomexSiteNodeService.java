/*
 * Implements SiteApi by turning each call into a request on a StationApi built from the connector,
 * then reshaping the reply into the platform's response beans. Many methods pass the Observable
 * straight through; the rest map, zip or wrap it so callers get a uniform BaseResponse or
 * BasePageResponse. Domain node queries zip the node request with a domain type lookup, so each
 * node gets a type name, a parent solution and a domain-or-device flag in buildDomainNodes. Nodes
 * from the device-list query are kept in nodeCache by node dn, and queryDomainNode and
 * queryDomainNodesByKey read that cache before going to the network. In the edge_data_center
 * deployment, paged node queries use the device list and fall back to the node tree only on HTTP
 * 404.
 */
package alarm;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.startup.ConnParamSummaryMapper;

import app.startup.OptionalListUtil;

import app.alarm.active.ArrayListSupplier;

import app.viewmodel.ListResponseFunction;

import app.viewmodel.NonNullDeviceFilter;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.ChargeSimCardInfoBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSimCardListRequestParam;
import com.velrotia.app.platform.renbedor.bean.ChargeSimCardListResultBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteCheckDeviceOTAResponse;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAAuthorizedResultBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAInfoBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAListRequestParam;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAListResponse;
import com.velrotia.app.platform.renbedor.bean.DeviceInfoBean;
import com.velrotia.app.platform.renbedor.bean.OtaFeatureResult;
import com.velrotia.app.platform.renbedor.bean.OtaTaskInfo;
import com.velrotia.app.platform.renbedor.bean.QueryDevicesParamsBean;
import com.velrotia.app.platform.renbedor.bean.RoaReturn;
import com.velrotia.app.platform.renbedor.bean.RuleMatchParam;
import com.velrotia.app.platform.renbedor.bean.RuleMatchResult;
import com.velrotia.app.platform.renbedor.bean.SubTasksRsp;
import com.velrotia.app.platform.renbedor.bean.TaskAuthParam;
import com.velrotia.app.platform.renbedor.bean.TaskAuthResult;
import com.velrotia.app.platform.renbedor.bean.TaskQueryDetailParam;
import com.velrotia.app.platform.renbedor.bean.TaskQueryParam;
import com.velrotia.app.platform.common.BasePageResponse;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.generalmanager.bean.RegionNodeBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.sitenodemanager.bean.AddStationParamBean;
import com.velrotia.app.platform.sitenodemanager.bean.AlarmSiteCountInfo;
import com.velrotia.app.platform.sitenodemanager.bean.AreaBean;
import com.velrotia.app.platform.sitenodemanager.bean.BindDevToSiteParams;
import com.velrotia.app.platform.sitenodemanager.bean.ChargeStationBean;
import com.velrotia.app.platform.sitenodemanager.bean.DevSyncProgressBean;
import com.velrotia.app.platform.sitenodemanager.bean.DeviceTypeBean;
import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;
import com.velrotia.app.platform.sitenodemanager.bean.EditStationParamBean;
import com.velrotia.app.platform.sitenodemanager.bean.EnergyManage;
import com.velrotia.app.platform.sitenodemanager.bean.NodeStation;
import com.velrotia.app.platform.sitenodemanager.bean.SearchUserBean;
import com.velrotia.app.platform.sitenodemanager.bean.SearchUserParamBean;
import com.velrotia.app.platform.sitenodemanager.bean.SiteEnergyFlow;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManageParam;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManagerBean;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManagerDetail;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManagerResponse;
import com.velrotia.app.platform.sitenodemanager.bean.SiteSyncProgress;
import com.velrotia.app.platform.sitenodemanager.bean.SocialContribution;
import com.velrotia.app.platform.sitenodemanager.bean.StationBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationDetailBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationInfoBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationKpiBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationKpiStatisticsBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationNum;
import com.velrotia.app.platform.sitenodemanager.bean.StationResponse;
import com.velrotia.app.platform.sitenodemanager.bean.TimeZoneBean;
import com.velrotia.app.platform.sitenodemanager.bean.TransferDeviceBean;
import com.velrotia.app.platform.sitenodemanager.bean.TransferTaskBean;
import com.velrotia.app.platform.sitenodemanager.bean.TransferUniversalBean;
import com.velrotia.app.platform.sitenodemanager.bean.TreeNode;
import com.velrotia.app.platform.rennorel.bean.ResourcesBean;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDomainTypeInfoResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexBindDevToSiteParams;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSiteBasicInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSiteNodeInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSiteNodeResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

import app.configuration.opensite.MapUtils;

import app.auth.api.StationApi;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.ObservableSource;

import siteapi.SiteApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import retrofit2.HttpException;

import app.log.AppLogger;

/**
 * Stateless apart from nodeCache; every public method returns a cold Observable, so no request is
 * sent until a caller subscribes.
 */
public class ElvomexSiteNodeService implements SiteApi {
    /**
     * 日志标识
     */
    public static final String LOG_TAG = "ElvomexSiteNodeService";

    /**
     * Locale sent to getAreaList when LanguageUtils reports a Chinese environment.
     */
    public static final String LOCALE_ZH_CN = "zh_CN";

    /**
     * Locale sent to getAreaList in every other environment.
     */
    public static final String LOCALE_EN_US = "en_US";

    /**
     * Status code that isNotFoundError matches, which triggers the node-tree fallback in
     * queryDomainNodePage.
     */
    public static final int HTTP_NOT_FOUND = 404;
    /**
     * Retrofit-style service created once from the connector; every remote call in this class goes
     * through it.
     */
    public final StationApi siteApi;

    /**
     * Cache of DomainNode keyed by node dn. It is filled only by domainNodeList through storeNode,
     * and a later node with the same dn replaces the earlier one. Entries are never removed.
     * queryDomainNode may also set the type name on a cached node in place.
     */
    public final Map<String, DomainNode> nodeCache = new HashMap<>();

    /**
     * Kept so getDeploymentType can read the connection parameters later; it may be null there,
     * and that case yields an empty deployment type.
     */
    public final ElvomexServiceConnector serviceConnector;

    public ElvomexSiteNodeService(ElvomexServiceConnector connector) {
        this.serviceConnector = connector;
        AppLogger.debug(LOG_TAG, "mServiceConnector= " + this.serviceConnector);
        // The API proxy depends on the connector, so it is created here, and the connector must be
        // ready before this service is built.
        siteApi = connector.createService(StationApi.class);
    }

    @Override
    public Observable<BaseResponse<List<AlarmSiteCountInfo>>> queryAlarmSiteCounts() {
        // The raw banner alarm reply is passed through ListResponseFunction to reach the declared
        // list response type.
        return siteApi.getBannerAlarms().map(new ListResponseFunction());
    }

    @Override
    public Observable<BaseResponse<Object>> querySiteObject(Map<String, String> params) {
        return siteApi.setSignal(params);
    }

    @Override
    public Observable<BaseResponse<List<AreaBean>>> queryAreas() {
        // Chooses between the two locale constants on each call, so a language change takes effect
        // on the next request.
        String lang = LanguageUtils.isChineseEnv() ? LOCALE_ZH_CN : LOCALE_EN_US;
        return siteApi.getAreaList(lang);
    }

    @Override
    public Observable<BaseResponse<List<SiteManagerDetail>>> querySiteManagerDetails(Map<String, String> request) {
        return siteApi.getSignalConfig(request);
    }

    @Override
    public Observable<BaseResponse<StationDetailBean>> queryStationDetail(String nodeDn) {
        return siteApi.getStationDetail(nodeDn);
    }

    @Override
    public Observable<StationInfoBean> queryStationInfo(String nodeDn) {
        return siteApi.getStationInfo(nodeDn);
    }

    @Override
    public Observable<List<RuleMatchResult>> matchRules(RuleMatchParam param) {
        return siteApi.matchUpgradeRules(param);
    }

    @Override
    public Observable<BaseResponse<String>> requestSiteCode(String dn, int sigId) {
        // The request body holds the dn and the integer sigId; the raw HashMap lets values of
        // mixed types share one map.
        HashMap map = MapUtils.singletonMap("dn", dn);
        map.put("sigId", sigId);
        return siteApi.challengeDevicePassword(map);
    }

    @Override
    public Observable<BaseResponse<String>> exportSiteData(String dn, String newPwd, boolean syncToNe, int sigId) {
        // The body carries dn and newPwd as strings, plus syncToNe as a boolean and sigId as an
        // integer, in one untyped map.
        HashMap params = HashMapPairUtils.createPairMap("dn", dn, "newPwd", newPwd);
        params.put("syncToNe", syncToNe);
        params.put("sigId", sigId);
        return siteApi.setDevicePassword(params);
    }

    @Override
    public Observable<BaseResponse<SocialContribution>> querySocialContribution(Map<String, String> params) {
        return siteApi.getOffgridSocialData(params);
    }

    @Override
    public Observable<BaseResponse<Boolean>> bindDeviceToSite(@NonNull BindDevToSiteParams bindDevToSiteParams) {
        Map<String, Object> stationInfo = bindDevToSiteParams.getSiteInfo();
        // A null device list becomes an empty list, so the stream below never sees null and the
        // empty check further down returns FALSE.
        List<Device> deviceList = (List<Device>) OptionalListUtil.orElseEmptyList((Optional) Optional.ofNullable(bindDevToSiteParams.getDeviceList()));
        // Each device that passes NonNullDeviceFilter becomes a ControlDev that carries only its
        // name and ESN.
        List<ElvomexBindDevToSiteParams.ControlDev> controllers = (List) deviceList.stream()
            .filter(new NonNullDeviceFilter())
            .map(device -> toControlDev((Device) device))
            .collect(Collectors.toList());
        // No request is sent when there is no site info or no device is left; the caller gets a
        // FALSE result instead of an error.
        if (CollectionUtil.isEmpty(stationInfo) || CollectionUtil.isEmpty(controllers)) {
            return Observable.just(new BaseResponse<>(Boolean.FALSE));
        }
        // The generic site info map is turned into typed bind params by writing it to JSON and
        // reading it back, so the map keys must match the bean's JSON field names.
        ElvomexBindDevToSiteParams elvomexBindDevToSiteParams = JsonUtil.jsonToObject(ElvomexBindDevToSiteParams.class,
            JsonUtil.objectToJson(stationInfo));
        // A failed JSON conversion is reported as FALSE rather than as an error, the same as empty
        // input.
        if (elvomexBindDevToSiteParams == null) {
            return Observable.just(new BaseResponse<>(Boolean.FALSE));
        }
        elvomexBindDevToSiteParams.setControllers(controllers);
        // The second argument is the JSON form of an empty map. The reply is normalised by
        // OperationResultNormalizer before it reaches the caller.
        return siteApi.bindNeWithEsn(elvomexBindDevToSiteParams, JsonUtil.objectToJson(new HashMap<>()))
            .map(new OperationResultNormalizer());
    }

    @Override
    public Observable<BasePageResponse<List<DeviceInfoBean>>> queryDevicePage(@io.reactivex.rxjava3.annotations.NonNull QueryDevicesParamsBean params) {
        // Null or empty page data is replaced with an empty list, so callers can iterate the data
        // without a null check.
        return siteApi.queryDevices(params).map(ElvomexSiteNodeService::fillEmptyPageData);
    }

    @Override
    public Observable<BaseResponse<List<DeviceInfoBean>>> queryDevicesBySite(@io.reactivex.rxjava3.annotations.NonNull String deviceDn) {
        // An empty dn returns a local failure with code -9 and sends no request.
        if (StringUtils.isEmptySting(deviceDn)) {
            return Observable.just(new BasePageResponse<>(-9, "deviceDn is empty"));
        }
        return siteApi.getSubDevices(deviceDn);
    }

    @Override
    public Observable<BaseResponse<DeviceInfoBean>> queryDeviceInfo(@io.reactivex.rxjava3.annotations.NonNull String deviceDn) {
        // Same local -9 failure as queryDevicesBySite when the dn is empty.
        if (StringUtils.isEmptySting(deviceDn)) {
            return Observable.just(new BasePageResponse<>(-9, "deviceDn is empty"));
        }
        return siteApi.getDeviceInfo(deviceDn);
    }

    @Override
    public Observable<OtaFeatureResult> queryOtaFeature(String configKey) {
        return siteApi.getOtaFeatureConfig(configKey);
    }

    @Override
    public Observable<ChargeSimCardInfoBean> queryChargeSimCard(String iccId) {
        return siteApi.getSimDetail(iccId);
    }

    @Override
    public Observable<TransferUniversalBean<TransferDeviceBean>> queryTransferDevices(List<String> devicesId) {
        return siteApi.checkTransfer(devicesId);
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksByIds(String zoneId, String taskId) {
        // A single zoneId/taskId pair is wrapped in a one-element list, the list form that
        // acceptTransferTasks takes.
        HashMap transferInfo = HashMapPairUtils.createPairMap("zoneId", zoneId, "taskId", taskId);
        return siteApi.acceptTransferTasks(Collections.singletonList(transferInfo));
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasks(List<String> taskIds) {
        return siteApi.retryTransferTasks(taskIds);
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksByList(List<String> taskIds) {
        return siteApi.cancelTransferTasks(taskIds);
    }

    @Override
    public Observable<BaseResponse<List<DeviceTypeBean>>> queryDeviceTypes(String nodeDn) {
        // The reply is rebuilt by toNonEmptyListResponse, so an empty type list is reported as a
        // failure carrying an empty list.
        return siteApi.getDeviceTypes(nodeDn).map(ElvomexSiteNodeService::toNonEmptyListResponse);
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksForSite(String acceptUserId, List<String> devicesId) {
        // The body pairs the receiving user id with the device id list under the keys
        // createTransferTask reads.
        Map<String, Object> filteredTransferInfo = new HashMap<>();
        filteredTransferInfo.put("acceptUserId", acceptUserId);
        filteredTransferInfo.put("deviceIds", devicesId);
        return siteApi.createTransferTask(filteredTransferInfo);
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksByFlag(boolean isUserFilter, String transferStatus) {
        // The fixed values 1 and 1000 are passed ahead of the filter flag and status on every
        // call; callers cannot change them.
        return siteApi.queryTransferTasks(1, 1000, isUserFilter, transferStatus);
    }

    @Override
    public Observable<BaseResponse<List<TreeNode>>> queryTreeNodes(Map<String, Object> map) {
        return siteApi.getPowermateTree(map);
    }

    @Override
    public Observable<BaseResponse<List<SearchUserBean>>> searchUsers(String content, String type) {
        SearchUserParamBean param = new SearchUserParamBean();
        param.setContent(content);
        param.setType(type);
        return siteApi.searchTransferUsers(param);
    }

    @Override
    public Observable<BaseResponse<SiteManagerResponse>> saveSiteManager(SiteManageParam request) {
        // Site manager names in the reply are HTML-formatted in place before the same response
        // object is passed on.
        return siteApi.getStationList(request).map(ElvomexSiteNodeService::formatSiteManagerNames);
    }

    @Override
    public Observable<BasePageResponse<List<DomainNode>>> queryDomainNodePageByIds(String namePattern, String pageNo, String pageSize) {
        // Charge station beans are mapped to DomainNode, and the page number, total and page count
        // are copied across.
        return siteApi.getChargingStationList(namePattern, pageNo, pageSize).map(this::mapChargeStationPage);
    }

    @Override
    public Observable<BasePageResponse<List<DomainNode>>> queryDomainNodePageByParams(Map<String, Object> params) {
        // Same reshaping as the charge-station page, but from StationBean rows.
        return siteApi.getChargingStations(params).map(this::mapStationPage);
    }

    @Override
    public Observable<BaseResponse<List<NodeStation>>> queryNodeStations(Map<String, String> queryParams) {
        // Both requests run, and one result is emitted only after each has emitted; an error from
        // either fails the whole call. mergeLocations copies coordinates from the GIS list onto
        // the site list by dn.
        return Observable.zip(
            siteApi.getAppSiteList(queryParams),
            siteApi.getOverviewGisData(queryParams),
            ElvomexSiteNodeService::mergeLocations);
    }

    @Override
    public Observable<BaseResponse<List<TimeZoneBean>>> queryTimeZones(Map<String, String> params) {
        // The time zone reply is reshaped by ResponseUnwrapperC before it reaches the caller.
        return siteApi.getTimeZoneInfo(params).map(new ResponseUnwrapperC());
    }

    @Override
    public Observable<List<OtaTaskInfo>> queryOtaTaskDetails(TaskQueryDetailParam param) {
        return siteApi.queryOtaTaskDetails(param);
    }

    @Override
    public Observable<BaseResponse<Void>> editStation(EditStationParamBean editBean) {
        // The station reply is converted by toOperationResult into code 0 on success, or code -1
        // with a message.
        return siteApi.editStation(editBean).map(ElvomexSiteNodeService::toOperationResult);
    }

    @Override
    public Observable<BaseResponse<EnergyManage>> queryEnergyManage(Map<String, String> map) {
        return siteApi.getOffgridEnergyManagement(map);
    }

    @Override
    public Observable<StationKpiStatisticsBean> queryStationKpiStatistics(String dimension, String dnId) {
        return siteApi.getStationKpiStatistics(dimension, dnId);
    }

    @Override
    public Observable<BaseResponse<StationNum>> queryStationNum(Map<String, String> map) {
        return siteApi.getSitesState(map);
    }

    @Override
    public Observable<BaseResponse<StationKpiBean>> queryStationKpi(Map<String, String> params) {
        return siteApi.getOffgridOverviewPowerData(params);
    }

    @Override
    public Observable<BaseResponse<StationKpiBean>> queryStationKpiData(Map<String, String> map) {
        return siteApi.getOffgridPowerData(map);
    }

    @Override
    public Observable<RoaReturn> queryRoaReturn(int taskId, int dnId, String operateType) {
        return siteApi.updateSubTask(taskId, dnId, operateType);
    }

    @Override
    public Observable<BaseResponse<List<SiteEnergyFlow>>> querySiteEnergyFlow(Map<String, String> map) {
        // Only the data list is carried into a new response. Any error from the request or the
        // mapping is swallowed and turned into an empty BaseResponse.
        return siteApi.getRealTimeEnergyFlow(map).map(response -> (BaseResponse<List<SiteEnergyFlow>>) rewrapList(response))
            .onErrorReturn(throwable -> new BaseResponse<>());
    }

    @Override
    public Observable<List<TaskAuthResult>> authorizeTasks(List<TaskAuthParam> taskAuthParams) {
        return siteApi.authorizeOtaTasks(taskAuthParams);
    }

    @Override
    public Observable<SubTasksRsp> querySubTasks(Map<String, Object> params) {
        return siteApi.getSubTasks(params);
    }

    @Override
    public Observable<List<OtaTaskInfo>> queryOtaTasks(TaskQueryParam params) {
        return siteApi.queryOtaTasks(params);
    }

    @Override
    public Observable<ChargeSiteOTAAuthorizedResultBean> queryChargeSiteOtaAuthorization(String taskId, String dnId, String operateType) {
        return siteApi.beginOtaTasks(taskId, dnId, operateType);
    }

    @Override
    public Observable<ChargeSiteCheckDeviceOTAResponse> queryChargeSiteCheckOta() {
        return siteApi.getOtaDevices();
    }

    @Override
    public Observable<ChargeSiteOTAListResponse> queryChargeSiteOtaList(ChargeSiteOTAListRequestParam requestParam) {
        return siteApi.getOtaTaskList(requestParam);
    }

    @Override
    public Observable<ChargeSimCardListResultBean> queryChargeSimCardList(ChargeSimCardListRequestParam simCardListRequestParam) {
        return siteApi.getSimCardList(simCardListRequestParam);
    }

    @Override
    public Observable<ChargeSiteOTAInfoBean> queryChargeSiteOtaInfo(String taskId, String dnId) {
        return siteApi.getOtaTask(taskId, dnId);
    }

    @Override
    public Observable<BaseResponse<Map<Integer, String>>> queryStatusNameMap(List<String> resIds) {
        // flatMap is used because the unwrapper returns an ObservableSource rather than a plain
        // value.
        return siteApi.getResourcePaths(resIds).flatMap(new RennoRelResponseUnwrapper());
    }

    @Override
    public Observable<BaseResponse<ResourcesBean>> queryResources(String tenantZoneId, String parentResId) {
        // The fixed arguments 300, 1 and an empty string are sent between the tenant zone id and
        // the parent id on every call.
        return siteApi.getResources(tenantZoneId, 300, 1, "", parentResId).flatMap(new RennoRelResponseMapper());
    }

    @Override
    public Observable<BaseResponse<SiteSyncProgress>> querySiteSyncProgress() {
        return siteApi.refreshSyncProgressList();
    }

    @Override
    public Observable<BaseResponse<List<DevSyncProgressBean>>> queryDeviceSyncProgress(String siteDn) {
        return siteApi.getDeviceSyncProgress(siteDn);
    }

    @Override
    public Observable<BaseResponse<DomainNode>> queryDomainNode(String siteDn) {
        // The cache is used only when the cached node already has a non-empty type name; otherwise
        // the node is fetched again to resolve its type.
        DomainNode cachedNode = nodeCache.get(siteDn);
        if (cachedNode != null && !Kits.isEmptySting(cachedNode.getNodeTypeName())) {
            return Observable.just(BaseResponse.succeed(cachedNode));
        }
        // The type map never fails the zip, because fetchDomainTypeInfoMap turns errors into an
        // empty map. A failing getManageObject still fails the call. The cached node, if any, is
        // passed in so its type name can be filled in place.
        return Observable.zip(this.fetchDomainTypeInfoMap(), siteApi.getManageObject(siteDn),
            (map, response) -> resolveNodeType(cachedNode, map, response));
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByQuery(Map<String, String> map) {
        return siteApi.getFilteredDeviceChildren(map);
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> queryDomainNodes() {
        // Common sites are joined with the domain type map, and the site reply's code is kept in
        // the result.
        return Observable.zip(
            this.fetchDomainTypeInfoMap(),
            siteApi.getCommonSites(),
            this::convertNodeResponse);
    }

    @Override
    public Observable<BaseResponse<PageData<DomainNode>>> queryDomainNodePage(Map<String, Object> siteDns) {
        // The deployment type is compared ignoring case. Any value other than edge_data_center,
        // including the empty string from a missing connector, takes the node-tree query below.
        if ("edge_data_center".equalsIgnoreCase(getDeploymentType())) {
            // The device list also fills nodeCache through domainNodeList, so this path warms the
            // cache for later queryDomainNode calls.
            return this.queryDomainNodeList()
                .map(new PageSiteWrapper())
                .onErrorResumeNext(throwable -> this.fallbackOnNotFound(siteDns, (Throwable) throwable));
        }
        return this.fetchNodePageWithTypes(siteDns);
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> queryDomainNodeList() {
        // The body asks the device list to include the type-name field, in the id/value form
        // getAppDeviceList takes.
        Map<String, Object> param = new HashMap<>();
        HashMap item = new HashMap<>();
        item.put("id", "device.field.typeName");
        item.put("value", "true");
        param.put("showField", Collections.singletonList(item));
        // Unlike queryDomainNodesByParent, this mapping stores each resulting node in nodeCache.
        return siteApi.getAppDeviceList(param).map(this::domainNodeList);
    }

    @Override
    public Observable<BaseResponse<List<RegionNodeBean>>> queryRegionNodes(String parentDn) {
        return siteApi.getRegionTree(parentDn);
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByParent(String dn) {
        // Filters the device list by dn using a single id/value condition. The mapping below
        // leaves nodeCache unchanged.
        Map<String, Object> param = new HashMap<>();
        HashMap condition = new HashMap<>();
        condition.put("id", "device.field.dn");
        condition.put("value", dn);
        param.put("condition", Collections.singletonList(condition));
        return siteApi.getAppDeviceList(param).map(ElvomexSiteNodeService::toDomainNodeList);
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByMap(Map<String, String> params) {
        // Child nodes are joined with the type map; convertNodeListWithTypes does not copy the
        // reply's code into the result.
        return Observable.zip(
            this.fetchDomainTypeInfoMap(),
            siteApi.getAllChildNodes(params),
            this::convertNodeListWithTypes);
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByKey(String dn) {
        // Any cached node counts here, even one without a type name, and is returned as a
        // one-element list with no request.
        DomainNode node = nodeCache.get(dn);
        if (node != null) {
            return Observable.just(BaseResponse.succeed(Collections.singletonList(node)));
        }
        return siteApi.getDeviceDetail(dn);
    }

    @Override
    public Observable<BaseResponse<String>> postSiteConfig(Map<String, String> params) {
        return siteApi.checkCommonSite(params);
    }

    @Override
    public Observable<BaseResponse<String>> addStation(AddStationParamBean requestParam) {
        // A successful StationResponse yields its data as a success; otherwise the server error
        // message goes into a failed response.
        return siteApi.addStation(requestParam).map(ElvomexSiteNodeService::toStationResult);
    }

    @Override
    public Observable<BaseResponse<String>> saveSiteSettings(Map<String, String> envParams) {
        return siteApi.deleteCommonSite(envParams);
    }

    @Override
    public Observable<BaseResponse<SiteManagerBean>> querySiteManager(Map<String, String> params) {
        // The basic site info is reshaped into a SiteManagerBean, with the address and install
        // time stored under fixed parameter ids.
        return siteApi.getSiteConfigInfo(params).map(ElvomexSiteNodeService::toSiteManagerBean);
    }

    @Override
    public Observable<BaseResponse<String>> querySiteText(Map<String, String> params) {
        return siteApi.addCommonSite(params);
    }

    // Keyed by the formatted meType; entries without a meType are skipped and the first of duplicates wins.
    static Map<String, ElvoMexDomainTypeInfoResult.DomainTypeInfo> toTypeInfoMap(BaseResponse<List<ElvoMexDomainTypeInfoResult.DomainTypeInfo>> typeResponse) {
        // A response without data yields an empty map, so node building falls back to raw type
        // names.
        List<ElvoMexDomainTypeInfoResult.DomainTypeInfo> data = typeResponse.getData();
        if (data == null) {
            return new HashMap<>();
        }
        return data.stream()
            .filter(new DomainTypeFilter())
            .collect(
                Collectors.toMap(
                    ElvomexSiteNodeService::formatMeType,
                    info -> info,
                    (first, second) -> first));
    }

    /**
     * Returns null, not an empty list, when nodeInfos is null; each caller either passes that on
     * or wraps it in Optional.
     */
    private List<DomainNode> buildDomainNodes(List<ElvomexSiteNodeInfo> nodeInfos,
                                              Map<String, ElvoMexDomainTypeInfoResult.DomainTypeInfo> typeInfoMap) {
        if (nodeInfos == null) {
            return null;
        }

        List<DomainNode> domainNodes = new ArrayList<>();
        for (ElvomexSiteNodeInfo nodeInfo : nodeInfos) {
            DomainNode node = new DomainNode(nodeInfo.getNodeDn(), nodeInfo.getNodeName());
            node.setMocId(nodeInfo.getMocId());

            // The type is looked up by the node's type string first, then by its numeric type id
            // as a string. For example, nodeType "X" with no entry and typeId 5 is looked up under
            // "5". Because orElse is eager, both lookups always run.
            ElvoMexDomainTypeInfoResult.DomainTypeInfo typeInfo = Optional.ofNullable(typeInfoMap.get(nodeInfo.getNodeType()))
                .orElse(typeInfoMap.get(String.valueOf(nodeInfo.getTypeId())));

            // The display type name is the HTML-formatted name of the matched type. When no type
            // matches, the raw nodeType is used unchanged.
            String nodeTypeName = Optional.ofNullable(typeInfo)
                .map(ElvomexSiteNodeService::formatTypeName)
                .orElse(nodeInfo.getNodeType());

            if (typeInfo != null) {
                // The domain flag is inverted here, so a type marked as domain gives a node that
                // is not a device node. When the flag is null, the node keeps its default.
                Boolean domain = typeInfo.getDomain();
                if (domain != null) {
                    node.setDomainIsDevNode(!domain);
                }
                // Parent solution id and name come from the matched type, not from the node
                // itself.
                node.setNodeTypeParentId(String.valueOf(typeInfo.getSolutionMocId()));
                node.setNodeTypeParentName(typeInfo.getSolutionMocName());
            }

            node.setNodeTypeName(nodeTypeName);
            node.setNodeType(nodeInfo.getNodeType());

            node.setGisLatitude(nodeInfo.getLatitude());
            node.setGisLongitude(nodeInfo.getLongitude());
            // The address is HTML-formatted before it is stored as the GIS description.
            node.setGisDescription(Kits.formatHtmlStr(nodeInfo.getAddress()));
            node.setNodePath(nodeInfo.getDomainPath());
            node.setStatus(nodeInfo.getStatus());
            node.setIconPath(nodeInfo.getIconPath());
            node.setTypeId(String.valueOf(nodeInfo.getTypeId()));
            node.setSolutionMocId(nodeInfo.getSolutionMocId());

            domainNodes.add(node);
        }
        return domainNodes;
    }

    /**
     * Only a 404 HttpException switches to the paged query; every other error is re-emitted
     * unchanged.
     */
    private ObservableSource fallbackOnNotFound(Map<String, Object> siteDns, Throwable throwable) {
        // The fallback is chosen per error, so a 404 re-runs the query through the tree endpoint
        // with the same siteDns map.
        return isNotFoundError(throwable)
            ? fetchNodePageWithTypes(siteDns)
            : Observable.error(throwable);
    }

    private boolean isNotFoundError(Throwable throwable) {
        // Only HttpException carries a status code here; any other throwable is never
        // treated as not-found.
        return throwable instanceof HttpException
            && ((HttpException) throwable).code() == HTTP_NOT_FOUND;
    }

    private String getDeploymentType() {
        // Each mapper step that yields null leaves the Optional empty, so any missing link ends in
        // the empty string rather than null.
        return (String) Optional.ofNullable(serviceConnector)
            .map(new ConnParamGetter())
            .map(new ConnParamSummaryMapper())
            .orElse("");
    }

    private void storeNode(DomainNode domainNode) {
        // The node's dn is the key; storing a node with an existing dn replaces the earlier one.
        nodeCache.put(domainNode.getNodeDn(), domainNode);
    }

    static TimeZoneBean toTimeZone(Map.Entry<String, String> entry) {
        // The key becomes the zone id and the value is HTML-formatted to give the display text.
        return new TimeZoneBean(entry.getKey(), StringUtils.formatHtmlStr(entry.getValue()));
    }

    // Each map in the response contributes its first entry as a time zone.
    static BaseResponse<List<TimeZoneBean>> toTimeZoneList(BaseResponse response) {
        // A null response or null data gives an empty list, and the result is an empty time zone
        // list rather than an error.
        List list = OptionalListUtil.orElseEmptyList(Optional.ofNullable(response)
            .map(new TimeZoneDataMapper()).map(new TimeZoneListMapper()));
        List<TimeZoneBean> timeZones = new ArrayList<>();
        for (Map<String, String> map : (List<Map<String, String>>) list) {
            // A map with no entries adds nothing, so the result can be shorter than the input
            // list.
            map.entrySet().stream().map(ElvomexSiteNodeService::toTimeZone).findFirst().ifPresent(timeZones::add);
        }
        return new BaseResponse<>(timeZones);
    }

    static BaseResponse<List<DomainNode>> toDomainNodeList(BaseResponse response) {
        // Null data becomes an empty list before the mapping, so the result is always a success
        // response, possibly empty.
        return BaseResponse.succeed((List<DomainNode>) Optional.ofNullable((List) response.getData())
            .orElseGet(new ArrayListSupplier()).stream().map(new EdcmDeviceToNodeFunction()).collect(Collectors.toList()));
    }

    static BaseResponse<Void> toOperationResult(StationResponse response) {
        // Starts as code -1 with an empty message; only a successful response moves it to code 0.
        BaseResponse<Void> baseResponse = new BaseResponse<>(-1, "");
        if (response != null && response.isSuccess()) {
            baseResponse.setCode(0);
        } else if (response != null && !StringUtils.isEmptySting(response.getErrMsg())) {
            baseResponse.setMsg(response.getErrMsg());
        } else {
            baseResponse.setMsg(Kits.getString(R.string.pli_operation_failed));
        }
        return baseResponse;
    }

    static BaseResponse<PageData<DomainNode>> toPageData(BaseResponse<List<DomainNode>> response) {
        // Only the node list is set; the page number, count and total are left at PageData
        // defaults.
        PageData<DomainNode> pageData = new PageData<>();
        pageData.setData(response.getData());
        return BaseResponse.succeed(pageData);
    }

    static BaseResponse<SiteManagerBean> toSiteManagerBean(BaseResponse<ElvomexSiteBasicInfo> response) {
        // Requires non-null data, since its fields are read without a check.
        ElvomexSiteBasicInfo data = response.getData();
        SiteManagerBean bean = new SiteManagerBean();
        bean.setName(data.getName());
        bean.setDn(data.getDn());
        // parameter ids of the site address and the install time
        HashMap<String, String> paramValues = new HashMap<>();
        // Stored under fixed parameter ids as strings, the same form as other parameter values in
        // SiteManagerBean.
        paramValues.put("20004", data.getAddress());
        paramValues.put("20014", data.getInstallTime());
        bean.setParamValues(paramValues);
        return new BaseResponse<>(bean);
    }

    static BaseResponse rewrapList(BaseResponse response) {
        // Only the data is carried over; the new response takes its code and message from the
        // BaseResponse constructor.
        return new BaseResponse<>((List) response.getData());
    }

    static BaseResponse formatSiteManagerNames(BaseResponse response) {
        // Nulls along the path give an empty loop, and null beans are skipped. The names are
        // changed in place and the same response object is returned.
        for (SiteManagerBean bean : (List<SiteManagerBean>) OptionalListUtil.orElseEmptyList(Optional.ofNullable(response)
            .map(new SiteManagerDataMapper()).map(new SiteManagerListMapper()))) {
            if (bean == null) {
                continue;
            }
            bean.setName(StringUtils.formatHtmlStr(bean.getName()));
        }
        return response;
    }

    static BaseResponse<List<ElvoMexDomainTypeInfoResult.DomainTypeInfo>> toDomainTypeInfoList(BaseResponse<ElvoMexDomainTypeInfoResult> response) {
        // Device types and domain types are merged into one list, each tagged with the domain flag
        // that buildDomainNodes later inverts.
        ElvoMexDomainTypeInfoResult data = response.getData();
        List<ElvoMexDomainTypeInfoResult.DomainTypeInfo> typeInfos = new ArrayList<>();
        if (data == null) {
            return new BaseResponse<>(typeInfos);
        }
        // peek sets the flag on each element as it is collected. The entries are the reply's own
        // objects, so their flag changes too.
        typeInfos.addAll(OptionalListUtil.orElseEmptyList(Optional.ofNullable(data.getDevice()))
            .stream().peek(ElvomexSiteNodeService::markAsDevice).collect(Collectors.toList()));
        typeInfos.addAll(OptionalListUtil.orElseEmptyList(Optional.ofNullable(data.getDomain()))
            .stream().peek(ElvomexSiteNodeService::markAsDomain).collect(Collectors.toList()));
        return new BaseResponse<>(typeInfos);
    }

    static BasePageResponse fillEmptyPageData(BasePageResponse response) {
        // Both null and empty data end up as a fresh empty list; the response is changed in place
        // and returned.
        if (CollectionUtil.isEmpty((Collection) response.getData())) {
            response.setData(new ArrayList<>());
        }
        return response;
    }

    static BaseResponse toNonEmptyListResponse(BaseResponse response) {
        // The default is failure with an empty list. A successful reply with no items therefore
        // comes back as code -1 with data [], not as success.
        BaseResponse result = new BaseResponse<>(-1, "", new ArrayList());
        if (response.isSuccess() && CollectionUtil.isNotEmpty((Collection) response.getData())) {
            result.setCode(0);
            result.setData((List) response.getData());
        }
        return result;
    }

    static BaseResponse toStationResult(StationResponse response) {
        // The failure branch keeps only the error message and drops any data.
        if (response.isSuccess()) {
            return BaseResponse.succeed(response.getData());
        }
        return BaseResponse.fail(response.getErrMsg());
    }

    static BaseResponse<Boolean> toBooleanResult(BaseResponse response) {
        // The Boolean data mirrors isSuccess, and the code and message start as copies of the
        // source.
        BaseResponse<Boolean> result = new BaseResponse<>(response.getCode(), response.getMsg(),
            Boolean.valueOf(response.isSuccess()));
        // On failure the code is forced to -1, and an empty message is replaced with the localized
        // operation-failed text.
        if (!response.isSuccess()) {
            result.setCode(-1);
            if (TextUtils.isEmpty(result.getMsg())) {
                result.setMsg(BaseApp.getContext().getString(R.string.pli_operation_failed));
            }
        }
        return result;
    }

    private static boolean isSameDn(NodeStation station, NodeStation other) {
        // dn comparison ignores case, so "ABC" and "abc" count as the same station.
        return station.getDn().equalsIgnoreCase(other.getDn());
    }

    private static void fillLocation(BaseResponse<List<NodeStation>> locationsResponse, NodeStation nodeStation) {
        // Only the first location with a matching dn is used; any later duplicates are ignored.
        NodeStation locationStation = locationsResponse.getData().stream()
            .filter(station -> isSameDn(nodeStation, station))
            .findFirst()
            .orElse(null);
        // Name formatting and coordinates are applied only when a location matches; an unmatched
        // station keeps its raw name and original coordinates.
        if (locationStation != null) {
            nodeStation.setName(StringUtils.formatHtmlStr(nodeStation.getName()));
            nodeStation.setLongitude(locationStation.getLongitude());
            nodeStation.setLatitude(locationStation.getLatitude());
        }
    }

    static BaseResponse<List<NodeStation>> mergeLocations(BaseResponse<List<NodeStation>> stationsResponse,
                                                                  BaseResponse<List<NodeStation>> locationsResponse) {
        // If either response or its data is null, the whole result is a failure with code -1. No
        // partial list is returned.
        if (stationsResponse != null && stationsResponse.getData() != null && locationsResponse != null && locationsResponse.getData() != null) {
            // peek changes the site beans in place, so the returned list holds the same objects as
            // the site reply.
            List<NodeStation> resultStations = stationsResponse.getData()
                .stream()
                .peek(station -> fillLocation(locationsResponse, station))
                .collect(Collectors.toList());
            return new BaseResponse<>(resultStations);
        }
        return new BaseResponse<>(-1, "");
    }

    static DomainNode chargeStationToNode(ChargeStationBean chargeStationBean) {
        // Uses the no-argument constructor and sets only location, alarm and gun fields; type
        // fields stay unset.
        DomainNode domainNode = new DomainNode();
        domainNode.setNodeDn(chargeStationBean.getDn());
        domainNode.setNodeName(chargeStationBean.getName());
        domainNode.setGisLatitude(chargeStationBean.getLatitude());
        domainNode.setGisLongitude(chargeStationBean.getLongitude());
        domainNode.setGisDescription(chargeStationBean.getAddress());
        domainNode.setAlarmStatus(chargeStationBean.getAlarmStatus());
        domainNode.setGunsAmount(chargeStationBean.getGunNums());
        return domainNode;
    }

    static DomainNode stationToNode(StationBean stationBean) {
        DomainNode node = new DomainNode();
        node.setNodeDn(stationBean.getStationDn());
        // The station state is turned into a string for the node status.
        node.setStatus(String.valueOf(stationBean.getStationStat()));
        node.setNodeName(stationBean.getStationName());
        node.setNodeType(stationBean.getStationType());
        node.setGisLatitude(stationBean.getStationLat());
        node.setGisLongitude(stationBean.getStationLng());
        node.setGisDescription(stationBean.getAddress());
        node.setTotalDevice(stationBean.getDeviceCnt());
        return node;
    }

    static ElvomexBindDevToSiteParams.ControlDev toControlDev(Device device) {
        // Only the device name and ESN are carried into the bind request.
        ElvomexBindDevToSiteParams.ControlDev controlDev = new ElvomexBindDevToSiteParams.ControlDev();
        controlDev.setName(device.getDeviceName());
        controlDev.setEsn(device.getDevEsn());
        return controlDev;
    }

    static String formatTypeName(ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo) {
        // The display type name is HTML-formatted so it reads the same as other formatted names in
        // this class.
        return Kits.formatHtmlStr(domainTypeInfo.getTypeName());
    }

    static void markAsDevice(ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo) {
        // A false flag marks the type as a device type; buildDomainNodes inverts it into
        // setDomainIsDevNode(true).
        domainTypeInfo.setDomain(Boolean.FALSE);
    }

    static void markAsDomain(ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo) {
        // A true flag marks the type as a domain type, which gives nodes that are not device
        // nodes.
        domainTypeInfo.setDomain(Boolean.TRUE);
    }

    static boolean hasMeType(ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo) {
        // True only when the meType is present, since the type map is keyed by it.
        return domainTypeInfo.getMeType() != null;
    }

    static String formatMeType(ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo) {
        // The formatted meType is the key in the type map, so lookups in buildDomainNodes compare
        // against the formatted form.
        return Kits.formatHtmlStr(domainTypeInfo.getMeType());
    }

    static ObservableSource resourcesToSource(RennoRelBaseResponseBean rennoRelBaseResponseBean) {
        // Wraps the converted response in a single-item Observable so it can be returned from a
        // flatMap.
        return Observable.just(rennoRelBaseResponseBean.convertBaseResponse());
    }

    static ObservableSource resourcePathsToSource(RennoRelBaseResponseBean rennoRelBaseResponseBean) {
        // Same conversion as resourcesToSource, for the resource path reply.
        return Observable.just(rennoRelBaseResponseBean.convertBaseResponse());
    }

    private BaseResponse<List<DomainNode>> domainNodeList(BaseResponse domainNodeResponse) {
        return BaseResponse.succeed((List<DomainNode>) Optional.ofNullable((List) domainNodeResponse.getData())
            .orElseGet(new ArrayListSupplier()).stream().map(new EdcmDeviceToNodeFunction())
            .peek(node -> storeNode((DomainNode) node))
            .collect(Collectors.toList()));
    }

    private Observable<BaseResponse<PageData<DomainNode>>> fetchNodePageWithTypes(Map<String, Object> siteDns) {
        // Pairs the node tree page with the type map so each node on the page gets its type name.
        return Observable.zip(this.fetchDomainTypeInfoMap(),
            siteApi.getNodeTree(siteDns),
            this::pageNodeResponse);
    }

    private Observable<BaseResponse<List<ElvoMexDomainTypeInfoResult.DomainTypeInfo>>> fetchDomainTypeInfos() {
        // Base domain types are unwrapped by BaseResponseUnwrapper2 into the flat flagged list.
        return siteApi.getBasicDomainTypes().map(new BaseResponseUnwrapper2());
    }

    private Observable<Map<String, ElvoMexDomainTypeInfoResult.DomainTypeInfo>> fetchDomainTypeInfoMap() {
        // Any error while fetching or keying types becomes an empty map, so a type lookup failure
        // never fails the zips that use it.
        return fetchDomainTypeInfos().map(ElvomexSiteNodeService::toTypeInfoMap).onErrorReturn(throwable -> new HashMap<>());
    }

    private BaseResponse<PageData<DomainNode>> pageNodeResponse(Map<String, ElvoMexDomainTypeInfoResult.DomainTypeInfo> madTypes,
                                                                BaseResponse<ElvomexSiteNodeResult> siteNodeResultResponse) {
        // The reply's code is always copied. Page fields and data are set only when the reply has
        // data; otherwise data stays null.
        BaseResponse<PageData<DomainNode>> pageDataBaseResponse = new BaseResponse<>();
        pageDataBaseResponse.setCode(siteNodeResultResponse.getCode());
        ElvomexSiteNodeResult elvomexSiteNodeResult = siteNodeResultResponse.getData();
        if (elvomexSiteNodeResult != null) {
            PageData<DomainNode> pageData = new PageData<>();
            // The paging fields are renamed: pageNum becomes pageNo, itemNum becomes pageCount and
            // totalCount becomes total.
            pageData.setPageNo(elvomexSiteNodeResult.getPageNum());
            pageData.setPageCount(elvomexSiteNodeResult.getItemNum());
            pageData.setTotal(elvomexSiteNodeResult.getTotalCount());
            pageData.setData(buildDomainNodes(elvomexSiteNodeResult.getNodeObjects(), madTypes));
            pageDataBaseResponse.setData(pageData);
        }
        return pageDataBaseResponse;
    }

    private BaseResponse<List<DomainNode>> convertNodeListWithTypes(Map<String, ElvoMexDomainTypeInfoResult.DomainTypeInfo> markTypes,
                                                                    BaseResponse<List<ElvomexSiteNodeInfo>> siteNodeResultResponse) {
        // A null node list passes through as null data, and the reply's code is not copied.
        List<DomainNode> domainNodes = buildDomainNodes(siteNodeResultResponse.getData(), markTypes);
        return new BaseResponse<>(domainNodes);
    }

    private BaseResponse<List<DomainNode>> convertNodeResponse(Map<String, ElvoMexDomainTypeInfoResult.DomainTypeInfo> markTypes,
                                                               BaseResponse<List<ElvomexSiteNodeInfo>> siteNodeResultResponse) {
        BaseResponse<List<DomainNode>> response = new BaseResponse<>();
        // Unlike convertNodeListWithTypes, the code from the site reply is kept.
        response.setCode(siteNodeResultResponse.getCode());
        response.setData(buildDomainNodes(siteNodeResultResponse.getData(), markTypes));
        return response;
    }

    private BaseResponse<DomainNode> resolveNodeType(DomainNode cachedNode,
                                                     Map<String, ElvoMexDomainTypeInfoResult.DomainTypeInfo> markTypes,
                                                     BaseResponse<String> nodeResult) {
        // The manage-object reply is a JSON string, and it is parsed into a node info before the
        // shared node-building path runs.
        ElvomexSiteNodeInfo siteNodeInfo = Kits.jsonToObject(ElvomexSiteNodeInfo.class, nodeResult.getData());
        List<ElvomexSiteNodeInfo> siteNodeInfoList = Collections.singletonList(siteNodeInfo);
        // buildDomainNodes gets a one-element list, and at most one node comes back; a null result
        // becomes an empty list.
        List<DomainNode> domainNodes = OptionalListUtil.orElseEmptyList(Optional.ofNullable(buildDomainNodes(siteNodeInfoList, markTypes)));
        DomainNode node = domainNodes.stream().findFirst().orElse(null);
        if (cachedNode != null) {
            if (node != null) {
                // A null resolved type name is stored as the empty string, so queryDomainNode will
                // fetch this node again the next time it is requested.
                cachedNode.setNodeTypeName(node.getNodeTypeName() != null ? node.getNodeTypeName() : "");
            }
            // The cached object is returned after being updated in place. It is not stored again,
            // because it is already the instance held in nodeCache.
            return new BaseResponse<>(cachedNode);
        } else {
            // When there was no cached node, the freshly built node is returned and nodeCache is
            // left unchanged.
            return new BaseResponse<>(node);
        }
    }

    private BasePageResponse<List<DomainNode>> mapChargeStationPage(BasePageResponse<List<ChargeStationBean>> basePageResponse) {
        List<ChargeStationBean> data = basePageResponse.getData();
        // Null or empty page data gives an empty node list rather than null.
        List<DomainNode> domainNodes = data == null || data.isEmpty() ? new ArrayList<>() : data.stream()
            .map(ElvomexSiteNodeService::chargeStationToNode)
            .collect(Collectors.toList());
        // The page number, total and page count are copied so paging matches the source reply.
        BasePageResponse<List<DomainNode>> result = new BasePageResponse<>(domainNodes);
        result.setPageNo(basePageResponse.getPageNo());
        result.setTotal(basePageResponse.getTotal());
        result.setPageCount(basePageResponse.getPageCount());
        return result;
    }

    private BasePageResponse<List<DomainNode>> mapStationPage(BasePageResponse<List<StationBean>> basePageResponse) {
        List<StationBean> list = basePageResponse.getData();

        // Null or empty data gives an empty list, as in mapChargeStationPage.
        List<DomainNode> domainNodeList = list == null || list.isEmpty() ? new ArrayList<>() : list.stream()
            .map(ElvomexSiteNodeService::stationToNode)
            .collect(Collectors.toList());

        // The paging fields come from the station reply unchanged; only the row type changes.
        BasePageResponse<List<DomainNode>> domainBasePageResponse = new BasePageResponse<>(domainNodeList);
        domainBasePageResponse.setPageNo(basePageResponse.getPageNo());
        domainBasePageResponse.setTotal(basePageResponse.getTotal());
        domainBasePageResponse.setPageCount(basePageResponse.getPageCount());

        return domainBasePageResponse;
    }
}
