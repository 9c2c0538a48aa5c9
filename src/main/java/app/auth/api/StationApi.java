/*
 * Declares the HTTP endpoints the app calls for energy and charging sites: site lists and details,
 * region and node trees, device lists and sync progress, energy and KPI dashboards, OTA upgrade
 * tasks, device transfer tasks and SIM cards. Each method maps to exactly one request, and
 * Retrofit builds the implementation from the annotations, so the methods share no state and need
 * no call order between them. Several paths are served by more than one method and told apart only
 * by HTTP verb or body type. For example, the OTA "upgrad-task" path takes POST with a
 * TaskQueryParam or a TaskQueryDetailParam, and PUT with a list of TaskAuthParam.
 */
package app.auth.api;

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

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StationApi {
    /**
     * 查询告警
     *
     * @return 返回告警数据列表
     */
    @GET("/rest/neteco/view/v1/banner/getAlarms")
    Observable<List<AlarmSiteCountInfo>> getBannerAlarms();

    /**
     * 查询设备信息
     *
     * @param deviceDn      设备dn
     **/
    @GET("/rest/dp/charge/public-charge/v1/device/info")
    Observable<BaseResponse<DeviceInfoBean>> getDeviceInfo(@Query("deviceDn") String deviceDn);

    /**
     * 添加公网域站点
     *
     * @param fdn      请求参数
     **/
    @Headers("Content-Type:application/json")
    @POST("/rest/neteco/phoneapp/v2/commonbusiness/device/addCommonSite")
    Observable<BaseResponse<String>> addCommonSite(@Body Map<String, String> fdn);

    /**
     * 查询电站设备同步进度
     *
     * @param stationDn 电站dn
     */
    @GET("/rest/dp/charge-public/v1/app/device-sync")
    Observable<BaseResponse<List<DevSyncProgressBean>>> getDeviceSyncProgress(@Query("stationDn") String stationDn);

    /**
     * 设置信号
     *
     * @param path 参数
     */
    @POST("rest/elvomex/phoneapp/v1/powermate/device/signal/set-signal")
    Observable<BaseResponse<Object>> setSignal(@Body() Map<String, String> path);

    /**
     * 查询灰度标签列表
     *
     * @param zoneId 区域ID
     */
    @GET("/rest/dp/charge/public-charge/v1/gray-tags")
    Observable<HashMap<String, Object>> getGrayTags(@Query("zoneId") String zoneId);

    /**
     * 查询同步进度列表
     */
    @GET("/rest/elvomex/config/progress/v1/refresh-list")
    Observable<BaseResponse<SiteSyncProgress>> refreshSyncProgressList();

    /**
     * 获取节点树
     *
     * @param param 获取节点树请求参数
     */
    @GET("/rest/neteco/phoneapp/v2/commonbusiness/nodes/getNodeTree")
    Observable<BaseResponse<ElvomexSiteNodeResult>> getNodeTree(@QueryMap Map<String, Object> param);

    /**
     * 查询电站枪
     *
     * @param dn 电站dn
     */
    @GET("/rest/dp/charge-public/v1/app/homepage/charging-gun-status")
    Observable<BaseResponse<GunStatBean>> getGunStatus(@Query("dn") String dn);

    /**
     * 查询设备是否被添加到公网域
     *
     * @param param 设备DN
     */
    @GET("/rest/neteco/phoneapp/v2/commonbusiness/device/checkCommonSite")
    Observable<BaseResponse<String>> checkCommonSite(@QueryMap Map<String, String> param);

    /**
     * 查询离网能量趋势
     *
     * @param param 能量趋势请求参数
     */
    @GET("/rest/neteco/phoneapp/v1/powermate/site/queryOffgridEnergyManagement")
    Observable<BaseResponse<EnergyManage>> getOffgridEnergyManagement(
            @QueryMap Map<String, String> param);

    /**
     * 查询公网域的网点
     */
    @GET("/rest/neteco/phoneapp/v2/commonbusiness/device/getCommonSites")
    Observable<BaseResponse<List<ElvomexSiteNodeInfo>>> getCommonSites();

    /**
     * 开始OTA升级任务
     *
     * @param taskIds       任务ID
     * @param dnIds         dn
     * @param operateType 操作类型
     * @return otaTask
     */
    @PUT("/rest/dp/charge/public-charge/v1/ota-upgrade/tasks-begin")
    Observable<ChargeSiteOTAAuthorizedResultBean> beginOtaTasks(@Query("taskIds") String taskIds,
                                                                 @Query("dnIds") String dnIds,
                                                                 @Query("operateType") String operateType);

    /**
     * 查询充电电站列表
     *
     * @return 查询到的充电电站列表
     */
    @GET("/rest/dp/charge-public/v1/app/homepage/charging-station-list")
    Observable<BasePageResponse<List<ChargeStationBean>>> getChargingStationList(
            @Query("namePattern") String namePattern,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize);

    /**
     * Sends a PUT to the same sub-task path that getSubTasks reads with GET, so the verb alone
     * tells the two operations apart. Unlike beginOtaTasks, which takes string IDs, taskId and
     * dnId here are primitive ints, so they can never be null and are always written. For example,
     * taskId 12, dnId 3 and operateType "x" produce "?taskId=12&dnId=3&operateType=x". A null
     * operateType is simply left out of the query. The reply is read as a bare RoaReturn with no
     * BaseResponse wrapper, so the caller checks its fields directly.
     */
    @PUT("/rest/dp/cloud/v1/upgrade/task/sub-task")
    Observable<RoaReturn> updateSubTask(@Query("taskId") int taskId,
                                         @Query("dnId") int dnId,
                                         @Query("operateType") String operateType);

    /**
     * 删除公网域站点
     */
    @Headers("Content-Type:application/json")
    @POST("/rest/neteco/phoneapp/v2/commonbusiness/device/deleteCommonSite")
    Observable<BaseResponse<String>> deleteCommonSite(@Body Map<String, String> deleteBody);

    /**
     * 重试传输任务列表
     */
    @PUT("/rest/dp/dmaas/edgedc/v1/cloud-service/transfer/task/retry")
    Observable<TransferUniversalBean<TransferTaskBean>> retryTransferTasks(@Body List<String> taskIds);

    /**
     * 查询下级节点的数据
     *
     */
    @GET("/rest/elvomex/phoneapp/v1/powermate/tree")
    Observable<BaseResponse<List<TreeNode>>> getPowermateTree(@QueryMap Map<String, Object> body);


    /**
     * 获取用户角色和权限
     *
     * @return 用户角色和权限
     */
    @GET("/rest/dpcloud/privilege/er/v2/session")
    Observable<BaseResponse<RoleBean>> getSession();

    /**
     * 查询站点列表
     *
     * @param siteManageParam 查询站点需要的参数
     * @return 返回站点列表
     */
    @POST("/rest/elvomex/phoneapp/v1/powermate/site/power-station/station-list")
    Observable<BaseResponse<SiteManagerResponse>> getStationList(@Body SiteManageParam siteManageParam);


    /**
     * 查询充电站点列表
     *
     * @return 返回站点列表
     */
    @GET("/rest/web/dppowercharge/v1/app/charging-stations")
    Observable<BasePageResponse<List<StationBean>>> getChargingStations(@QueryMap Map<String, Object> body);

    /**
     * 查询OTA特性开关
     */
    @GET("/rest/dp/iotdm/lifecycle/v1/config")
    Observable<OtaFeatureResult> getOtaFeatureConfig(@Query("configKey") String key);

    /**
     * 验证传输类型
     */
    @POST("/rest/dp/dmaas/edgedc/v1/cloud-service/transfer/check")
    Observable<TransferUniversalBean<TransferDeviceBean>> checkTransfer(@Body List<String> stationIds);


    /**
     * 查询区域列表
     *
     * @return 返回区域内容列表
     */
    @GET("/rest/elvomex/phoneapp/v1/powermate/site/station/area-list")
    Observable<BaseResponse<List<AreaBean>>> getAreaList(@Query("locale") String locale);

    /**
     * 匹配升级规则
     *
     * @param otaRuleMatchBody 规则匹配请求对象
     * @return 匹配结果列表
     */
    @POST("/rest/dp/devmgr/dlc/v1/ota/upgrade-rule-match")
    Observable<List<RuleMatchResult>> matchUpgradeRules(@Body RuleMatchParam otaRuleMatchBody);

    /**
     * 分页查询资源
     *
     * @param tenantZoneId 租户区域ID
     * @param pageSize     pageSize
     * @param pageNum      当前页
     * @param queryName    查询名称
     * @param parentResId  父级资源
     */
    @GET("/rest/dp/uidm/resource/v1/web/resources")
    Observable<RennoRelBaseResponseBean<ResourcesBean>> getResources(@Query("tenantZoneId") String tenantZoneId,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("queryName") String queryName,
            @Query("parentResId") String parentResId);

    /**
     * 查询站点列表
     *
     * @param requestParam 查询站点需要的参数
     * @return 返回站点列表
     */
    @GET("/rest/neteco/phoneapp/v1/powermate/site/queryAppSiteList")
    Observable<BaseResponse<List<NodeStation>>> getAppSiteList(@QueryMap Map<String, String> requestParam);

    /**
     * 查询站详细信息
     *
     * @param stationDn 站DN
     * @return 返回站点详情
     */
    @GET("/rest/elvomex/phoneapp/v1/charge/station")
    Observable<BaseResponse<StationDetailBean>> getStationDetail(@Query("stationDn") String stationDn);

    /**
     * 查询离网电站电能看板
     *
     * @param kpiParam 查询电站电能看板需要的参数
     */
    @GET("/rest/neteco/phoneapp/v1/powermate/site/queryOffgridOverviewPowerData")
    Observable<BaseResponse<StationKpiBean>> getOffgridOverviewPowerData(
            @QueryMap Map<String, String> kpiParam);

    /**
     * 编辑站
     *
     * @param editStationParamBean 编辑站参数
     * @return 返回站名和站dn
     */
    @PUT("/rest/dp/charge/public-charge/v1/sites")
    Observable<StationResponse> editStation(@Body EditStationParamBean editStationParamBean);

    /**
     * 查询离网电站社会贡献
     *
     * @param param 请求参数
     */
    @GET("/rest/neteco/phoneapp/v1/powermate/site/queryOffgridSocialData")
    Observable<BaseResponse<SocialContribution>> getOffgridSocialData(@QueryMap Map<String, String> param);

    /**
     * 查询传输任务列表
     *
     * @return 传输任务列表对象
     */
    @GET("/rest/dp/dmaas/edgedc/v1/cloud-service/transfer/task/query")
    Observable<TransferUniversalBean<TransferTaskBean>> queryTransferTasks(@Query("pageNum") int pageNum,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("isUserFilter") boolean isUserFilter,
                                                                            @Query("transferStatus") String transferStatus);

    /**
     * 获取所有子节点列表
     *
     * @param param 获取子节点列表请求参数
     */
    @GET("/rest/neteco/phoneapp/v2/commonbusiness/nodes/getAllChildren")
    Observable<BaseResponse<List<ElvomexSiteNodeInfo>>> getAllChildNodes(@QueryMap Map<String, String> param);

    /**
     * 查询区域资源树
     */
    @GET("/rest/web/dppowercharge/v2/region-info/tree")
    Observable<BaseResponse<List<RegionNodeBean>>> getRegionTree(@Query("parentRegionId") String parentRegionId);

    /**
     * 查询时区信息列表
     */
    @GET("rest/elvomex/phoneapp/v1/powermate/site/timezone-info-list")
    Observable<BaseResponse<TimeZoneResponse>> getTimeZoneInfo(@QueryMap Map<String, String> param);

    /**
     * 设置设备密码
     *
     * @param params 请求参数
     */
    @PUT("/rest/dp/dmaas/edgedc/v1/cloud-service/device/password")
    Observable<BaseResponse<String>> setDevicePassword(@Body Map<String, Object> params);

    /**
     * 查询电能看板
     *
     * @param requestParam 查询电能看板需要的参数
     */
    @GET("/rest/neteco/phoneapp/v1/powermate/site/queryOffgridPowerData")
    Observable<BaseResponse<StationKpiBean>> getOffgridPowerData(
            @QueryMap Map<String, String> requestParam);

    /**
     * 查询电站设备类型
     *
     * @param stationDn 电站dn
     */
    @GET("/rest/elvomex/phoneapp/v1/charge/device/type")
    Observable<BaseResponse<List<DeviceTypeBean>>> getDeviceTypes(@Query("stationDn") String stationDn);

    /**
     * 查询设备列表
     *
     * @param requestBody 请求参数
     * @return 设备列表
     */
    @POST("/rest/web/dppowercharge/v1/app/devices")
    Observable<BasePageResponse<List<DeviceInfoBean>>> queryDevices(@Body QueryDevicesParamsBean requestBody);

    /**
     * 接收传输任务
     */
    @PUT("/rest/dp/dmaas/edgedc/v1/cloud-service/transfer/task/accept")
    Observable<TransferUniversalBean<TransferTaskBean>> acceptTransferTasks(@Body List<Map<String, String>> params);

    /**
     * 查询管理对象
     *
     * @param fdn fdn
     */
    @GET("/rest/neteco/phoneapp/v2/commonbusiness/device/getManageObject")
    Observable<BaseResponse<String>> getManageObject(@Query("fdn") String fdn);

    /**
     * 查询站点详细信息
     *
     * @param dn 站点Dn
     */
    @GET("/rest/dp/charge/public-charge/v1/sites/{nodeDn}")
    Observable<StationInfoBean> getStationInfo(@Path("nodeDn") String dn);

    /**
     * 查询区域列表
     *
     * @param stationDn 父区域的dn
     */
    @GET("/rest/web/dppowercharge/v1/region/tree")
    Observable<BaseResponse<List<RegionNodeBean>>> getRegionTreeByDn(@Query("parentRegionDn") String stationDn);

    /**
     * 查询指定站点运行统计信息
     *
     * @param stationDn 站点DN
     */
    @GET("/rest/dp/charge/public-charge/v1/homepage/operation-statistics/station")
    Observable<OperationStatusInfoBean> getStationOperationStatistics(@Query("stationDn") String stationDn);

    /**
     * 查询站点信息
     *
     * @param param 查询站点信息需要的参数
     */
    @GET("/rest/neteco/phoneapp/v1/powermate/site/querySiteConfigInfo")
    Observable<BaseResponse<ElvomexSiteBasicInfo>> getSiteConfigInfo(@QueryMap Map<String, String> param);

    /**
     * 查询OTA任务列表
     */
    @POST("/rest/dp/devmgr/dlc/v1/ota/upgrad-task")
    Observable<List<OtaTaskInfo>> queryOtaTasks(@Body TaskQueryParam queryParams);

    /**
     * 查询信号配置列表
     *
     * @param requestParam 查询需要的参数
     */
    @GET("rest/elvomex/phoneapp/v1/powermate/device/signal/config-signal")
    Observable<BaseResponse<List<SiteManagerDetail>>> getSignalConfig(@QueryMap Map<String, String> requestParam);

    /**
     * 查询资产统计
     *
     * @param dn   资源dn
     * @param type 资源类型
     */
    @GET("/rest/dp/charge-public/v1/app/homepage/asset-statistics")
    Observable<BaseResponse<SiteStatBean>> getAssetStatistics(@Query("dn") String dn,
                                                               @Query("type") String type);

    /**
     * 取消传输任务
     */
    @PUT("/rest/dp/dmaas/edgedc/v1/cloud-service/transfer/task/cancel")
    Observable<TransferUniversalBean<TransferTaskBean>> cancelTransferTasks(@Body List<String> taskIds);

    /**
     * 获取基础网元类型
     *
     * @return 返回基础网元类型
     */
    @GET("/rest/elvomex/config/type/v1/get-basic-motype")
    Observable<BaseResponse<ElvoMexDomainTypeInfoResult>> getBasicDomainTypes();

    /**
     * 设备详情
     *
     * @param dn 设备dn
     */
    @GET("/rest/dp/dmaas/edgedc/v1/cloud-service/device-detail")
    Observable<BaseResponse<List<DomainNode>>> getDeviceDetail(@Query("dn") String dn);

    /**
     * 搜索传输用户
     */
    @POST("/rest/dp/dmaas/edgedc/v1/cloud-service/transfer/user")
    Observable<BaseResponse<List<SearchUserBean>>> searchTransferUsers(@Body SearchUserParamBean searchUserParam);

    /**
     * 查询子任务
     *
     * @param queryParams 查询参数
     * @return 子任务
     */
    @GET("/rest/dp/cloud/v1/upgrade/task/sub-task")
    Observable<SubTasksRsp> getSubTasks(@QueryMap Map<String, Object> queryParams);

    /**
     * 查询资源详情
     *
     * @param dn   资源dn值
     * @param type 资源类型
     */
    @GET("/rest/dp/charge-public/v1/app/homepage/resource-detail")
    Observable<BaseResponse<StationDetailBean>> getResourceDetail(@Query("dn") String dn,
                                                                   @Query("type") String type);

    /**
     * 查询充电桩列表
     *
     * @param dn 资源dn
     */
    @GET("/rest/dp/charge-public/v1/app/homepage/pile-overview")
    Observable<BaseResponse<List<DeviceTopoBean>>> getPileOverview(@Query("dn") String dn);

    /**
     * 查询用户运行统计信息
     */
    @GET("/rest/dp/charge/public-charge/v1/homepage/operation-statistics/user")
    Observable<OperationStatusInfoBean> getUserOperationStatistics();

    /**
     * 查询OTA升级设备列表
     */
    @GET("/rest/dp/charge/public-charge/v1/ota-upgrade/devices")
    Observable<ChargeSiteCheckDeviceOTAResponse> getOtaDevices();

    /**
     * 使用ESN号进行网元和站点的绑定
     *
     * @param param 绑定网元和站点需要的参数
     */
    @POST("/rest/elvomex/phoneapp/v1/powermate/site/ne-service/ne-with-esn")
    Observable<BaseResponse<Object>> bindNeWithEsn(@Body ElvomexBindDevToSiteParams param,
                                                    @Query("siteCreateInfo") String siteCreateInfo);

    /**
     * 查询SIM卡详情
     *
     * @param iccid iccid
     */
    @GET("/rest/dp/charge/public-charge/v1/sim/detail")
    Observable<ChargeSimCardInfoBean> getSimDetail(@Query("iccid") String iccid);

    /**
     * 查询OTA任务详情
     */
    @POST("/rest/dp/devmgr/dlc/v1/ota/upgrad-task")
    Observable<List<OtaTaskInfo>> queryOtaTaskDetails(@Body TaskQueryDetailParam queryParam);

    /**
     * 查询资源路径
     */
    @POST("  /rest/dp/uidm/resource/v1/web/resource-path")
    Observable<RennoRelBaseResponseBean<Map<Integer, String>>> getResourcePaths(@Body List<String> resourceId);

    /**
     * 添加站
     *
     * @param addStationParamBean 添加站信息
     * @return 返回站名和DN
     */
    @POST("/rest/dp/charge/public-charge/v1/sites")
    Observable<StationResponse> addStation(@Body AddStationParamBean addStationParamBean);

    /**
     * 查询任务OTA升级设备列表
     *
     * @param taskId 任务ID
     * @param dnId   dnId
     * @return otaTask
     */
    @GET("/rest/dp/charge/public-charge/v1/ota-upgrade/task")
    Observable<ChargeSiteOTAInfoBean> getOtaTask(@Query("taskId") String taskId,
                                                  @Query("dnId") String dnId);

    /**
     * 创建传输任务
     */
    @POST("/rest/dp/dmaas/edgedc/v1/cloud-service/transfer/task/create")
    Observable<TransferUniversalBean<TransferTaskBean>> createTransferTask(@Body Map<String, Object> params);

    /**
     * 设备子树
     *
     * @param dn 父dn
     */
    @GET("/rest/dp/charge/public-charge/v1/device/subList")
    Observable<BaseResponse<List<DeviceInfoBean>>> getSubDevices(@Query("deviceDn") String dn);

    /**
     * 查询APP设备列表
     */
    @POST("/rest/neteco/saas/v1/topo/view/saas/appDeviceList")
    Observable<BaseResponse<List<EdcmDevice>>> getAppDeviceList(@Body Map<String, Object> params);

    /**
     * 查询电站状态
     *
     * @param requestParam 查询站点状态需要的参数
     */
    @GET("/rest/neteco/phoneapp/v1/powermate/site/querySitesState")
    Observable<BaseResponse<StationNum>> getSitesState(@QueryMap Map<String, String> requestParam);

    /**
     * 挑战密码
     *
     * @param params 请求参数
     */
    @PUT("/rest/dp/dmaas/edgedc/v1/cloud-service/device/challenge-password")
    Observable<BaseResponse<String>> challengeDevicePassword(@Body Map<String, Object> params);

    /**
     * 查询SIM卡列表
     *
     * @param simCardListRequestParam 查询参数
     * @return SIM卡列表结果对象
     */
    @POST("/rest/dp/charge/public-charge/v1/sim/list")
    Observable<ChargeSimCardListResultBean> getSimCardList(@Body ChargeSimCardListRequestParam simCardListRequestParam);

    /**
     * 批量授权OTA升级任务
     */
    @PUT("/rest/dp/devmgr/dlc/v1/ota/upgrad-task")
    Observable<List<TaskAuthResult>> authorizeOtaTasks(@Body List<TaskAuthParam> ruleMatchResultLPrams);

    /**
     * 查询能流图实时数据
     *
     * @param requestParam 查询能流图需要的参数
     */
    @GET("/rest/neteco/phoneapp/v1/powermate/site/topo/getRealTimeData")
    Observable<BaseResponse<List<SiteEnergyFlow>>> getRealTimeEnergyFlow(@QueryMap Map<String, String> requestParam);

    /**
     * 查询概览站点GIS信息
     *
     * @param requestParam 查询站点需要的参数
     * @return 返回站点列表
     */
    @GET("/rest/neteco/phoneapp/v1/powermate/site/overviewGisData")
    Observable<BaseResponse<List<NodeStation>>> getOverviewGisData(@QueryMap Map<String, String> requestParam);

    /**
     * 查询站点KPI统计
     *
     * @param dimension 分类维度
     * @param dns       dn
     */
    @GET("/rest/dp/charge/public-charge/v2/statistics/station/kpi")
    Observable<StationKpiStatisticsBean> getStationKpiStatistics(@Query("dimension") String dimension,
                                                                  @Query("dn") String dns);

    /**
     * 查询设备子树
     *
     * @param params 请求参数
     */
    @GET("/rest/dp/dmaas/edgedc/v1/cloud-service/filtered-device-children")
    Observable<BaseResponse<List<DomainNode>>> getFilteredDeviceChildren(@QueryMap Map<String, String> params);

    /**
     * 查询任务列表
     * */
    @POST("/rest/dp/charge/public-charge/v1/ota-upgrade/tasks")
    Observable<ChargeSiteOTAListResponse> getOtaTaskList(@Body ChargeSiteOTAListRequestParam otaListRequestParam);
}
