/*
 * Answers StationApi calls locally for experience mode, without reaching any server. Device list,
 * device detail and child-device queries load bundled JSON by relative name through
 * ExperienceResourceUtils.getLocalizedJson and turn it into typed beans with JsonUtil. The two
 * private type references carry the nested generic types for that parsing.
 * getFilteredDeviceChildren depends on getChildListPath to turn a parent DN into one of the
 * constant resource paths. The class keeps no mutable state: every field is a static final string,
 * so calls can be made in any order and from any thread.
 */
package app.account.api;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.renbedor.bean.ChargeSimCardInfoBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSimCardListRequestParam;
import com.velrotia.app.platform.renbedor.bean.ChargeSimCardListResultBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteCheckDeviceOTAResponse;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAAuthorizedResultBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAInfoBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAListRequestParam;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAListResponse;
import com.velrotia.app.platform.renbedor.bean.DeviceInfoBean;
import com.velrotia.app.platform.renbedor.bean.DeviceTopoBean;
import com.velrotia.app.platform.renbedor.bean.GunStatBean;
import com.velrotia.app.platform.renbedor.bean.OtaFeatureResult;
import com.velrotia.app.platform.renbedor.bean.OtaTaskInfo;
import com.velrotia.app.platform.renbedor.bean.QueryDevicesParamsBean;
import com.velrotia.app.platform.renbedor.bean.RoaReturn;
import com.velrotia.app.platform.renbedor.bean.RuleMatchParam;
import com.velrotia.app.platform.renbedor.bean.RuleMatchResult;
import com.velrotia.app.platform.renbedor.bean.SiteStatBean;
import com.velrotia.app.platform.renbedor.bean.SubTasksRsp;
import com.velrotia.app.platform.renbedor.bean.TaskAuthParam;
import com.velrotia.app.platform.renbedor.bean.TaskAuthResult;
import com.velrotia.app.platform.renbedor.bean.TaskQueryDetailParam;
import com.velrotia.app.platform.renbedor.bean.TaskQueryParam;
import com.velrotia.app.platform.common.BasePageResponse;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.RegionNodeBean;
import com.velrotia.app.platform.sitenodemanager.bean.AddStationParamBean;
import com.velrotia.app.platform.sitenodemanager.bean.AlarmSiteCountInfo;
import com.velrotia.app.platform.sitenodemanager.bean.AreaBean;
import com.velrotia.app.platform.sitenodemanager.bean.ChargeStationBean;
import com.velrotia.app.platform.sitenodemanager.bean.DevSyncProgressBean;
import com.velrotia.app.platform.sitenodemanager.bean.DeviceTypeBean;
import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;
import com.velrotia.app.platform.sitenodemanager.bean.EditStationParamBean;
import com.velrotia.app.platform.sitenodemanager.bean.EnergyManage;
import com.velrotia.app.platform.sitenodemanager.bean.NodeStation;
import com.velrotia.app.platform.sitenodemanager.bean.OperationStatusInfoBean;
import com.velrotia.app.platform.sitenodemanager.bean.RoleBean;
import com.velrotia.app.platform.sitenodemanager.bean.SearchUserBean;
import com.velrotia.app.platform.sitenodemanager.bean.SearchUserParamBean;
import com.velrotia.app.platform.sitenodemanager.bean.SiteEnergyFlow;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManageParam;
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
import com.velrotia.app.platform.sitenodemanager.bean.TimeZoneResponse;
import com.velrotia.app.platform.sitenodemanager.bean.TransferDeviceBean;
import com.velrotia.app.platform.sitenodemanager.bean.TransferTaskBean;
import com.velrotia.app.platform.sitenodemanager.bean.TransferUniversalBean;
import com.velrotia.app.platform.sitenodemanager.bean.TreeNode;
import com.velrotia.app.platform.rennorel.bean.ResourcesBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.EdcmDevice;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDomainTypeInfoResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexBindDevToSiteParams;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSiteBasicInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSiteNodeInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSiteNodeResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.login.adapters.EmptyResponseFactory;
import app.auth.api.StationApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * StationApi 体验模式实现：多数方法返回 null；refreshSyncProgressList / challengeDevicePassword / setDevicePassword 返回 succeed，
 * getAllChildNodes 返回 fail，updateSubTask / getSubTasks 返回不支持错误，
 * getAppDeviceList / getDeviceDetail / getFilteredDeviceChildren 读取本地体验数据
 */
public class EmptySiteNodeApi implements StationApi {
    /**
     * Relative resource name that getAppDeviceList passes to getLocalizedJson; it names the whole
     * device list, so the request parameters never change what is loaded.
     */
    private static final String EXPERIENCE_DEVICE_LIST_REL_PATH = "experience_deviceList";
    /**
     * getDeviceDetail appends the device DN to this prefix without a separator, so DN "X1" becomes
     * "subDeviceInfo/experience_subDeviceInfo_X1". Detail data therefore exists per DN, for each
     * DN that has a resource of that exact name.
     */
    private static final String EXPERIENCE_SUB_DEVICE_INFO_DIALOG_PREFIX = "subDeviceInfo/experience_subDeviceInfo_";
    /**
     * Chosen by getChildListPath when the parent DN is exactly "FM2000".
     */
    private static final String EXPERIENCE_SUB_DEVICE_LIST_FM_CHILD_REL_PATH = "subDeviceList/experience_fm_child";

    /**
     * Chosen for parent DN "FusionPower6000"; the next two constants serve "General" and "FM800"
     * in the same way.
     */
    private static final String EXPERIENCE_SUB_DEVICE_LIST_POWER6000_CHILD_REL_PATH = "subDeviceList/experience_power_child";
    private static final String EXPERIENCE_SUB_DEVICE_LIST_GENERAL_CHILD_REL_PATH = "subDeviceList/experience_general_child";
    private static final String EXPERIENCE_SUB_DEVICE_LIST_FM800_CHILD_REL_PATH = "subDeviceList/experience_fm800_child";
    @Override
    public Observable<HashMap<String, Object>> getGrayTags(String zoneId) {
        // A null reference comes back here instead of an Observable, as it does in the other
        // methods that return null. A caller that reaches such a method in experience mode has to
        // check for null before chaining operators or subscribing, because calling a method on
        // null throws NullPointerException.
        return null;
    }

    @Override
    public Observable<BaseResponse<ElvomexSiteBasicInfo>> getSiteConfigInfo(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<StationInfoBean> getStationInfo(String nodeDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<AreaBean>>> getAreaList(String locale) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<TreeNode>>> getPowermateTree(Map<String, Object> params) {
        return null;
    }

    @Override
    public Observable<BaseResponse<TimeZoneResponse>> getTimeZoneInfo(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> checkCommonSite(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> addCommonSite(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> deleteCommonSite(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<ElvomexSiteNodeInfo>>> getCommonSites() {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<RegionNodeBean>>> getRegionTreeByDn(String parentDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> getManageObject(String nodeDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<SiteManagerResponse>> getStationList(SiteManageParam siteManageParam) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<NodeStation>>> getAppSiteList(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<NodeStation>>> getOverviewGisData(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<RegionNodeBean>>> getRegionTree(String parentDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<SiteSyncProgress>> refreshSyncProgressList() {
        // A new SiteSyncProgress is built on each call, with whatever field values its no-argument
        // constructor sets. Observable.just then emits it once and completes for each subscriber,
        // so no progress object is shared between callers.
        return Observable.just(BaseResponse.succeed(new SiteSyncProgress()));
    }

    @Override
    public Observable<BaseResponse<List<EdcmDevice>>> getAppDeviceList(Map<String, Object> params) {
        // The params map is ignored. The JSON is read and parsed when this method is called, not
        // when someone subscribes, because Observable.just takes an already-built value. The
        // response code and flags come from the bundled file itself rather than from
        // BaseResponse.succeed, and EdcmDeviceListTypeRef keeps the List<EdcmDevice> element type
        // available to the parser.
        return Observable.just(JsonUtil.jsonToObject(new EdcmDeviceListTypeRef(), ExperienceResourceUtils.getLocalizedJson(EXPERIENCE_DEVICE_LIST_REL_PATH)));
    }

    @Override
    public Observable<BaseResponse<List<SiteManagerDetail>>> getSignalConfig(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> setSignal(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<SiteStatBean>> getAssetStatistics(String dn, String type) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SiteEnergyFlow>>> getRealTimeEnergyFlow(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<GunStatBean>> getGunStatus(String dn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<EnergyManage>> getOffgridEnergyManagement(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<List<RuleMatchResult>> matchUpgradeRules(RuleMatchParam ruleMatchParam) {
        return null;
    }

    @Override
    public Observable<List<OtaTaskInfo>> queryOtaTaskDetails(TaskQueryDetailParam taskQueryDetailParam) {
        return null;
    }

    /**
     * Paging and name-filter arguments are not read, since no station list is produced here.
     */
    @Override
    public Observable<BasePageResponse<List<ChargeStationBean>>> getChargingStationList(String namePattern, String pageNo, String pageSize) {
        return null;
    }

    @Override
    public Observable<BaseResponse<DeviceInfoBean>> getDeviceInfo(String deviceDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> bindNeWithEsn(ElvomexBindDevToSiteParams elvomexBindDevToSiteParams, String siteCreateInfo) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DeviceInfoBean>>> getSubDevices(String deviceDn) {
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasks(int pageNum, int pageSize, boolean isUserFilter, String transferStatus) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<ElvomexSiteNodeInfo>>> getAllChildNodes(Map<String, String> map) {
        // The map is ignored and a failure response with no node list is emitted, so subscribers
        // take their failure branch instead of receiving a null Observable.
        return Observable.just(BaseResponse.fail());
    }

    @Override
    public Observable<BaseResponse<StationDetailBean>> getStationDetail(String stationDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<RoleBean>> getSession() {
        return null;
    }

    @Override
    public Observable<BaseResponse<ElvoMexDomainTypeInfoResult>> getBasicDomainTypes() {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DeviceTypeBean>>> getDeviceTypes(String stationDn) {
        return null;
    }

    @Override
    public Observable<StationResponse> addStation(AddStationParamBean addStationParamBean) {
        // Station creation, and editStation below, produce no StationResponse in experience mode.
        return null;
    }

    @Override
    public Observable<StationResponse> editStation(EditStationParamBean data) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SearchUserBean>>> searchTransferUsers(SearchUserParamBean searchUserParamBean) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> getDeviceDetail(String dn) {
        // The DN goes into the resource name unchanged. A null dn would be joined as the text
        // "null", because Java string concatenation converts null that way.
        String json = ExperienceResourceUtils.getLocalizedJson(EXPERIENCE_SUB_DEVICE_INFO_DIALOG_PREFIX + dn);
        // This file is parsed with jsonToList as a bare list of DomainNode, unlike the
        // child-device files, which hold a whole response wrapper. The list is then wrapped in a
        // fresh success response.
        return Observable.just(BaseResponse.succeed(JsonUtil.jsonToList(DomainNode.class, json)));
    }

    @Override
    public Observable<RoaReturn> updateSubTask(int taskId, int dnId, String operateType) {
        // Instead of returning null, this hands a "not support" message to
        // ServiceErrors.errorResult, so subscribers get that result in place of task data; the
        // task id, DN id and operation type are ignored.
        return ServiceErrors.errorResult("not support");
    }

    @Override
    public Observable<ChargeSiteOTAAuthorizedResultBean> beginOtaTasks(String taskId, String dnId, String operateType) {
        // The OTA task, device and SIM card queries from here down to getSimCardList all return
        // null and read none of their arguments.
        return null;
    }

    @Override
    public Observable<ChargeSiteCheckDeviceOTAResponse> getOtaDevices() {
        return null;
    }

    @Override
    public Observable<ChargeSiteOTAInfoBean> getOtaTask(String taskId, String dnId) {
        return null;
    }

    @Override
    public Observable<OtaFeatureResult> getOtaFeatureConfig(String configKey) {
        return null;
    }

    @Override
    public Observable<ChargeSimCardInfoBean> getSimDetail(String iccId) {
        return null;
    }

    @Override
    public Observable<ChargeSiteOTAListResponse> getOtaTaskList(ChargeSiteOTAListRequestParam chargeSiteOTAListRequestParam) {
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> acceptTransferTasks(List<Map<String, String>> jsonObject) {
        // Transfer task operations here and further down (accept, cancel, retry, check, create) do
        // not reach any transfer data.
        return null;
    }

    @Override
    public Observable<ChargeSimCardListResultBean> getSimCardList(ChargeSimCardListRequestParam chargeSimCardListRequestParam) {
        return null;
    }

    @Override
    public Observable<RennoRelBaseResponseBean<Map<Integer, String>>> getResourcePaths(List<String> resIds) {
        return null;
    }

    @Override
    public Observable<BaseResponse<StationKpiBean>> getOffgridOverviewPowerData(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<StationKpiBean>> getOffgridPowerData(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> getFilteredDeviceChildren(Map<String, String> map) {
        // The map must not be null, because get is called on it directly; the only key read is
        // "parentDn".
        String parentDn = map.get("parentDn");
        // A missing "parentDn" becomes "" before the switch in getChildListPath, because switching
        // on a null String throws NullPointerException. "" then falls through to the default
        // branch and yields an empty path.
        String subDevPath = getChildListPath(Optional.ofNullable(parentDn).orElse(""));

        // An unknown parent, such as "FM1000", produces an empty path and returns an empty
        // response before any resource is read.
        if (Kits.isEmptySting(subDevPath)) {
            return EmptyResponseFactory.emptyResponse();
        }

        // The resource holds a full response wrapper. Only its data list is kept further on; the
        // wrapper's own code and message are dropped when the list is rewrapped below.
        BaseResponse<List<DomainNode>> response = JsonUtil.jsonToObject(new DomainNodeListTypeRef(), ExperienceResourceUtils.getLocalizedJson(subDevPath));
        List<DomainNode> data = response.getData();
        // The loop expects the resource to carry a data array, because a for-each over a null list
        // throws. Each node's solutionMocName is overwritten with its nodeTypeName.
        for (DomainNode node : data) {
            node.setSolutionMocName(node.getNodeTypeName());
        }

        // The edited nodes are rewrapped with BaseResponse.succeed, so the caller always sees
        // success for any known parent type, whatever status the file declared.
        return Observable.just(BaseResponse.succeed(data));
    }

    /**
     * Subclassing BaseTypeReference fixes the full nested type BaseResponse<List<DomainNode>> in
     * the class signature, the usual type-token approach. This lets JsonUtil.jsonToObject build
     * DomainNode elements rather than untyped maps.
     */
    private static class DomainNodeListTypeRef extends BaseTypeReference<BaseResponse<List<DomainNode>>> {
    }

    /**
     * Type token for BaseResponse<List<EdcmDevice>>, used by getAppDeviceList in the same way.
     */
    private static class EdcmDeviceListTypeRef extends BaseTypeReference<BaseResponse<List<EdcmDevice>>> {
    }

    @Override
    public Observable<BaseResponse<SocialContribution>> getOffgridSocialData(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> challengeDevicePassword(Map<String, Object> body) {
        // The body is ignored and an empty string is reported as success, so the password
        // challenge step passes without any check.
        return Observable.just(BaseResponse.succeed(""));
    }

    @Override
    public Observable<BaseResponse<String>> setDevicePassword(Map<String, Object> body) {
        // Setting a device password likewise reports success with an empty string and stores
        // nothing.
        return Observable.just(BaseResponse.succeed(""));
    }

    @Override
    public Observable<BaseResponse<StationNum>> getSitesState(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> cancelTransferTasks(List<String> taskIds) {
        return null;
    }

    @Override
    public Observable<List<OtaTaskInfo>> queryOtaTasks(TaskQueryParam taskQueryParam) {
        return null;
    }

    @Override
    public Observable<BaseResponse<ElvomexSiteNodeResult>> getNodeTree(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> retryTransferTasks(List<String> taskIds) {
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferDeviceBean>> checkTransfer(List<String> devicesId) {
        return null;
    }

    @Override
    public Observable<BasePageResponse<List<DeviceInfoBean>>> queryDevices(QueryDevicesParamsBean param) {
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> createTransferTask(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<List<AlarmSiteCountInfo>> getBannerAlarms() {
        return null;
    }

    @Override
    public Observable<RennoRelBaseResponseBean<ResourcesBean>> getResources(String tenantZoneId, int pageSize, int pageNum, String queryName, String parentResId) {
        return null;
    }

    @Override
    public Observable<BasePageResponse<List<StationBean>>> getChargingStations(Map<String, Object> queryParams) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DevSyncProgressBean>>> getDeviceSyncProgress(String dn) {
        return null;
    }

    @Override
    public Observable<SubTasksRsp> getSubTasks(Map<String, Object> params) {
        // Same pattern as updateSubTask: the params map is ignored and the "not support" result
        // from ServiceErrors.errorResult is emitted in place of sub-task data.
        return ServiceErrors.errorResult("not support");
    }

    @Override
    public Observable<StationKpiStatisticsBean> getStationKpiStatistics(String dimension, String dnId) {
        return null;
    }

    @Override
    public Observable<List<TaskAuthResult>> authorizeOtaTasks(List<TaskAuthParam> taskAuthParams) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DeviceTopoBean>>> getPileOverview(String dn) {
        return null;
    }

    @Override
    public Observable<OperationStatusInfoBean> getStationOperationStatistics(String stationDn) {
        return null;
    }

    @Override
    public Observable<OperationStatusInfoBean> getUserOperationStatistics() {
        return null;
    }

    @Override
    public Observable<BaseResponse<StationDetailBean>> getResourceDetail(String dn, String type) {
        // Resource detail lookups return null for any DN and type.
        return null;
    }

    // 按父节点 DN 选择子设备体验数据路径，未知类型返回空串
    public final String getChildListPath(String parentDn) {
        String path = "";
        // The switch matches exact, case-sensitive strings: "FM2000" maps to the FM child path,
        // while "fm2000" or "FM2000 " hits the default branch and returns "". A null argument
        // throws NullPointerException here, which is why getFilteredDeviceChildren substitutes ""
        // before calling.
        switch (parentDn) {
            case "FusionPower6000":
                path = EXPERIENCE_SUB_DEVICE_LIST_POWER6000_CHILD_REL_PATH;
                break;
            case "FM2000":
                path = EXPERIENCE_SUB_DEVICE_LIST_FM_CHILD_REL_PATH;
                break;
            case "General":
                path = EXPERIENCE_SUB_DEVICE_LIST_GENERAL_CHILD_REL_PATH;
                break;
            case "FM800":
                path = EXPERIENCE_SUB_DEVICE_LIST_FM800_CHILD_REL_PATH;
                break;
            default:
                break;
        }
        return path;
    }
}
