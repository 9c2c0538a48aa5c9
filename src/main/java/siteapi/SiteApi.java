package siteapi;

import androidx.annotation.NonNull;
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
import com.velrotia.app.platform.sitenodemanager.bean.SiteSyncProgress;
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
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import java.util.Map;

/**
 * The site and node queries of a connector's site service (ElvomexSiteNodeService and its
 * experience-mode subclass), under the key that connectors register it with.
 */
public interface SiteApi {
    Observable<BaseResponse<List<AlarmSiteCountInfo>>> queryAlarmSiteCounts();

    Observable<BaseResponse<Object>> querySiteObject(Map<String, String> params);

    Observable<BaseResponse<List<AreaBean>>> queryAreas();

    Observable<BaseResponse<List<SiteManagerDetail>>> querySiteManagerDetails(Map<String, String> request);

    Observable<BaseResponse<StationDetailBean>> queryStationDetail(String nodeDn);

    Observable<StationInfoBean> queryStationInfo(String nodeDn);

    Observable<List<RuleMatchResult>> matchRules(RuleMatchParam param);

    Observable<BaseResponse<String>> requestSiteCode(String dn, int sigId);

    Observable<BaseResponse<String>> exportSiteData(String dn, String newPwd, boolean syncToNe, int sigId);

    Observable<BaseResponse<SocialContribution>> querySocialContribution(Map<String, String> params);

    Observable<BaseResponse<Boolean>> bindDeviceToSite(@NonNull BindDevToSiteParams bindDevToSiteParams);

    Observable<BasePageResponse<List<DeviceInfoBean>>> queryDevicePage(@io.reactivex.rxjava3.annotations.NonNull QueryDevicesParamsBean params);

    Observable<BaseResponse<List<DeviceInfoBean>>> queryDevicesBySite(@io.reactivex.rxjava3.annotations.NonNull String deviceDn);

    Observable<BaseResponse<DeviceInfoBean>> queryDeviceInfo(@io.reactivex.rxjava3.annotations.NonNull String deviceDn);

    Observable<OtaFeatureResult> queryOtaFeature(String configKey);

    Observable<ChargeSimCardInfoBean> queryChargeSimCard(String iccId);

    Observable<TransferUniversalBean<TransferDeviceBean>> queryTransferDevices(List<String> devicesId);

    Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksByIds(String zoneId, String taskId);

    Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasks(List<String> taskIds);

    Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksByList(List<String> taskIds);

    Observable<BaseResponse<List<DeviceTypeBean>>> queryDeviceTypes(String nodeDn);

    Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksForSite(String acceptUserId, List<String> devicesId);

    Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasksByFlag(boolean isUserFilter, String transferStatus);

    Observable<BaseResponse<List<TreeNode>>> queryTreeNodes(Map<String, Object> map);

    Observable<BaseResponse<List<SearchUserBean>>> searchUsers(String content, String type);

    Observable<BaseResponse<SiteManagerResponse>> saveSiteManager(SiteManageParam request);

    Observable<BasePageResponse<List<DomainNode>>> queryDomainNodePageByIds(String namePattern, String pageNo, String pageSize);

    Observable<BasePageResponse<List<DomainNode>>> queryDomainNodePageByParams(Map<String, Object> params);

    Observable<BaseResponse<List<NodeStation>>> queryNodeStations(Map<String, String> queryParams);

    Observable<BaseResponse<List<TimeZoneBean>>> queryTimeZones(Map<String, String> params);

    Observable<List<OtaTaskInfo>> queryOtaTaskDetails(TaskQueryDetailParam param);

    Observable<BaseResponse<Void>> editStation(EditStationParamBean editBean);

    Observable<BaseResponse<EnergyManage>> queryEnergyManage(Map<String, String> map);

    Observable<StationKpiStatisticsBean> queryStationKpiStatistics(String dimension, String dnId);

    Observable<BaseResponse<StationNum>> queryStationNum(Map<String, String> map);

    Observable<BaseResponse<StationKpiBean>> queryStationKpi(Map<String, String> params);

    Observable<BaseResponse<StationKpiBean>> queryStationKpiData(Map<String, String> map);

    Observable<RoaReturn> queryRoaReturn(int taskId, int dnId, String operateType);

    Observable<BaseResponse<List<SiteEnergyFlow>>> querySiteEnergyFlow(Map<String, String> map);

    Observable<List<TaskAuthResult>> authorizeTasks(List<TaskAuthParam> taskAuthParams);

    Observable<SubTasksRsp> querySubTasks(Map<String, Object> params);

    Observable<List<OtaTaskInfo>> queryOtaTasks(TaskQueryParam params);

    Observable<ChargeSiteOTAAuthorizedResultBean> queryChargeSiteOtaAuthorization(String taskId, String dnId, String operateType);

    Observable<ChargeSiteCheckDeviceOTAResponse> queryChargeSiteCheckOta();

    Observable<ChargeSiteOTAListResponse> queryChargeSiteOtaList(ChargeSiteOTAListRequestParam requestParam);

    Observable<ChargeSimCardListResultBean> queryChargeSimCardList(ChargeSimCardListRequestParam simCardListRequestParam);

    Observable<ChargeSiteOTAInfoBean> queryChargeSiteOtaInfo(String taskId, String dnId);

    Observable<BaseResponse<Map<Integer, String>>> queryStatusNameMap(List<String> resIds);

    Observable<BaseResponse<ResourcesBean>> queryResources(String tenantZoneId, String parentResId);

    Observable<BaseResponse<SiteSyncProgress>> querySiteSyncProgress();

    Observable<BaseResponse<List<DevSyncProgressBean>>> queryDeviceSyncProgress(String siteDn);

    Observable<BaseResponse<DomainNode>> queryDomainNode(String siteDn);

    Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByQuery(Map<String, String> map);

    Observable<BaseResponse<List<DomainNode>>> queryDomainNodes();

    Observable<BaseResponse<PageData<DomainNode>>> queryDomainNodePage(Map<String, Object> siteDns);

    Observable<BaseResponse<List<DomainNode>>> queryDomainNodeList();

    Observable<BaseResponse<List<RegionNodeBean>>> queryRegionNodes(String parentDn);

    Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByParent(String dn);

    Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByMap(Map<String, String> params);

    Observable<BaseResponse<List<DomainNode>>> queryDomainNodesByKey(String dn);

    Observable<BaseResponse<String>> postSiteConfig(Map<String, String> params);

    Observable<BaseResponse<String>> addStation(AddStationParamBean requestParam);

    Observable<BaseResponse<String>> saveSiteSettings(Map<String, String> envParams);

    Observable<BaseResponse<SiteManagerBean>> querySiteManager(Map<String, String> params);

    Observable<BaseResponse<String>> querySiteText(Map<String, String> params);
}
