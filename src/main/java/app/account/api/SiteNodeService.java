/*
 * Replaces site, transfer, domain-node and OTA lookups with answers fixed in code. Each answering
 * override wraps a freshly built value in Observable.just, which emits once and completes, and
 * none of them reads its arguments. The class declares no fields, so results never depend on
 * earlier calls or on call order. Success, failure and placeholder answers are mixed: domain nodes
 * by parent succeed with one blank node, domain nodes by map fail, and transfer-device queries
 * return a bean whose only set value is a code of 0.
 */
package app.account.api;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.renbedor.bean.ChargeSiteCheckDeviceOTAResponse;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAAuthorizedResultBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAInfoBean;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAListRequestParam;
import com.velrotia.app.platform.renbedor.bean.ChargeSiteOTAListResponse;
import com.velrotia.app.platform.renbedor.bean.DeviceInfoBean;
import com.velrotia.app.platform.renbedor.bean.QueryDevicesParamsBean;
import com.velrotia.app.platform.common.BasePageResponse;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.RegionNodeBean;
import com.velrotia.app.platform.sitenodemanager.bean.AddStationParamBean;
import com.velrotia.app.platform.sitenodemanager.bean.AlarmSiteCountInfo;
import com.velrotia.app.platform.sitenodemanager.bean.AreaBean;
import com.velrotia.app.platform.sitenodemanager.bean.BindDevToSiteParams;
import com.velrotia.app.platform.sitenodemanager.bean.DevSyncProgressBean;
import com.velrotia.app.platform.sitenodemanager.bean.DeviceTypeBean;
import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;
import com.velrotia.app.platform.sitenodemanager.bean.EditStationParamBean;
import com.velrotia.app.platform.sitenodemanager.bean.EnergyManage;
import com.velrotia.app.platform.sitenodemanager.bean.NodeStation;
import com.velrotia.app.platform.sitenodemanager.bean.SearchUserBean;
import com.velrotia.app.platform.sitenodemanager.bean.SiteEnergyFlow;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManageParam;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManagerBean;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManagerDetail;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManagerResponse;
import com.velrotia.app.platform.sitenodemanager.bean.SocialContribution;
import com.velrotia.app.platform.sitenodemanager.bean.StationDetailBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationInfoBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationKpiBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationKpiStatisticsBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationNum;
import com.velrotia.app.platform.sitenodemanager.bean.TimeZoneBean;
import com.velrotia.app.platform.sitenodemanager.bean.TransferDeviceBean;
import com.velrotia.app.platform.sitenodemanager.bean.TransferTaskBean;
import com.velrotia.app.platform.sitenodemanager.bean.TransferUniversalBean;
import com.velrotia.app.platform.sitenodemanager.bean.TreeNode;
import com.velrotia.app.platform.rennorel.bean.ResourcesBean;

import alarm.ElvomexServiceConnector;
import alarm.ElvomexSiteNodeService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Subclass of ElvomexSiteNodeService whose overrides never use the connector themselves; it is only
 * passed to super. Only queryTransferDevices, exportSiteData, requestSiteCode,
 * queryDomainNodesByParent and queryDomainNodesByMap build a response. Every other override
 * returns null, so callers reaching those methods through this class must handle a null return
 * rather than a wrapped response.
 */
public class SiteNodeService extends ElvomexSiteNodeService {

    public SiteNodeService(ElvomexServiceConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public Observable<TransferUniversalBean<TransferDeviceBean>> queryTransferDevices(List<String> devicesId) {
        // A new bean is made per call, so a caller may modify it without affecting later results;
        // devicesId is never read, so null, empty and populated lists give the same answer.
        TransferUniversalBean<TransferDeviceBean> transferUniversalBean = new TransferUniversalBean<>();
        // Only the code is set; every other field keeps whatever default TransferUniversalBean
        // gives it.
        transferUniversalBean.setCode(0);
        return Observable.just(transferUniversalBean);
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksByFlag(boolean isUserFilter, String transferStatus) {
        // Neither isUserFilter nor transferStatus is consulted and no Observable is built, so code
        // that subscribes to this result directly fails with a NullPointerException before any
        // filter could apply.
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksByList(List<String> taskIds) {
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksForSite(String acceptUserId, List<String> devicesId) {
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasks(List<String> taskIds) {
        return null;
    }

    @Override
    public Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksByIds(String zoneId, String taskId) {
        return null;
    }

    @Override
    public Observable<StationInfoBean> queryStationInfo(String nodeDn) {
        // This query's stream carries a bare StationInfoBean rather than a BaseResponse, yet here
        // it yields null like the other station queries, so there is no response code to inspect.
        return null;
    }

    @Override
    public Observable<BaseResponse<List<NodeStation>>> queryNodeStations(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<RegionNodeBean>>> queryRegionNodes(String parentDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<DeviceInfoBean>> queryDeviceInfo(@io.reactivex.rxjava3.annotations.NonNull String deviceDn) {
        // The RxJava @NonNull on deviceDn documents a precondition that nothing checks; the method
        // returns null for every input.
        return null;
    }

    @Override
    public Observable<BasePageResponse<List<DeviceInfoBean>>> queryDevicePage(@io.reactivex.rxjava3.annotations.NonNull QueryDevicesParamsBean param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<AlarmSiteCountInfo>>> queryAlarmSiteCounts() {
        return null;
    }

    @Override
    public Observable<BaseResponse<StationDetailBean>> queryStationDetail(String stationDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<SiteManagerBean>> querySiteManager(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SiteManagerDetail>>> querySiteManagerDetails(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> bindDeviceToSite(@NonNull BindDevToSiteParams params) {
        // No Boolean is produced, so a caller cannot tell a bound device from an unbound one
        // through this class.
        return null;
    }

    @Override
    public Observable<BaseResponse<SiteManagerResponse>> saveSiteManager(SiteManageParam param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> exportSiteData(String dn, String newPwd, boolean syncToNe, int sigId) {
        // Succeeds with an empty string whatever dn, newPwd, syncToNe and sigId are; no export
        // takes place and newPwd is discarded.
        return Observable.just(BaseResponse.succeed(""));
    }

    @Override
    public Observable<BaseResponse<String>> requestSiteCode(String dn, int sigId) {
        // Same fixed empty-string success as exportSiteData; the returned code is always empty, so
        // a caller displaying it shows nothing.
        return Observable.just(BaseResponse.succeed(""));
    }

    @Override
    public Observable<BaseResponse<EnergyManage>> queryEnergyManage(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SiteEnergyFlow>>> querySiteEnergyFlow(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<SocialContribution>> querySocialContribution(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<AreaBean>>> queryAreas() {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<TreeNode>>> queryTreeNodes(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<BasePageResponse<List<DomainNode>>> queryDomainNodePageByIds(String namePattern, String pageNo, String pageSize) {
        // The paging arguments are strings that are never parsed, so a non-numeric pageNo raises
        // no error and still yields null.
        return null;
    }

    @Override
    public Observable<BaseResponse<DomainNode>> queryDomainNode(String nodeDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> queryDomainNodes() {
        return null;
    }

    @Override
    public Observable<BasePageResponse<List<DomainNode>>> queryDomainNodePageByParams(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByParent(String dn) {
        // Both constructor arguments are empty strings, so the single node carries blank values
        // and never reflects the dn passed in.
        DomainNode domainNode = new DomainNode("", "");
        // Collections.singletonList is immutable: adding to or removing from the returned list
        // throws UnsupportedOperationException, and it always holds exactly one node.
        return Observable.just(BaseResponse.succeed(Collections.singletonList(domainNode)));
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByMap(Map<String, String> map) {
        // Reports failure for every map, including an empty one, so callers take their error path
        // here while the by-parent query above succeeds.
        return Observable.just(BaseResponse.fail());
    }

    @Override
    public Observable<BaseResponse<ResourcesBean>> queryResources(String tenantZoneId, String parentResId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SearchUserBean>>> searchUsers(String content, String type) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DevSyncProgressBean>>> queryDeviceSyncProgress(String dn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<StationNum>> queryStationNum(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<StationKpiStatisticsBean> queryStationKpiStatistics(String dimension, String dnId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DeviceTypeBean>>> queryDeviceTypes(String stationDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Void>> editStation(EditStationParamBean editStationParamBean) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> saveSiteSettings(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> addStation(AddStationParamBean addStationParamBean) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<TimeZoneBean>>> queryTimeZones(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<StationKpiBean>> queryStationKpi(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<StationKpiBean>> queryStationKpiData(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> postSiteConfig(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Map<Integer, String>>> queryStatusNameMap(List<String> resIds) {
        // No map of status codes to names comes back, so any status-name lookup must cope with a
        // null result rather than an empty map.
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> querySiteObject(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<ChargeSiteOTAListResponse> queryChargeSiteOtaList(
            ChargeSiteOTAListRequestParam param) {
        // The charge-site OTA queries, which return raw response types rather than BaseResponse,
        // all give null, so none of their task or authorization data is available.
        return null;
    }

    @Override
    public Observable<ChargeSiteOTAInfoBean> queryChargeSiteOtaInfo(String taskId, String dnId) {
        return null;
    }

    @Override
    public Observable<ChargeSiteCheckDeviceOTAResponse> queryChargeSiteCheckOta() {
        return null;
    }

    @Override
    public Observable<ChargeSiteOTAAuthorizedResultBean> queryChargeSiteOtaAuthorization(String taskId, String dnId, String operateType) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> querySiteText(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DeviceInfoBean>>> queryDevicesBySite(@io.reactivex.rxjava3.annotations.NonNull String deviceDn) {
        return null;
    }

    /**
     * The int argument is accepted and ignored: only the connector is forwarded and no field
     * records i, so this constructor behaves exactly like the one-argument form for every value of
     * i.
     */
    public SiteNodeService(ElvomexServiceConnector serviceConnector, int i) {
        super(serviceConnector);
    }
}
