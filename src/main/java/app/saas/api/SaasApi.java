package app.saas.api;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.saas.bean.ATHNotSubscribedAdminBean;
import com.velrotia.app.platform.saas.bean.AcBean;
import com.velrotia.app.platform.saas.bean.AccessControlRequestBean;
import com.velrotia.app.platform.saas.bean.AccessControlResponseBean;
import com.velrotia.app.platform.saas.bean.AccessStatusRequestBean;
import com.velrotia.app.platform.saas.bean.AccessStatusResponseBean;
import com.velrotia.app.platform.saas.bean.AdvertisementBannerBean;
import com.velrotia.app.platform.saas.bean.AiSwitchInfo;
import com.velrotia.app.platform.saas.bean.AllMessageResultBean;
import com.velrotia.app.platform.saas.bean.BuildTaskParam;
import com.velrotia.app.platform.saas.bean.CompositeMessageBean;
import com.velrotia.app.platform.saas.bean.CreateSiteParams;
import com.velrotia.app.platform.saas.bean.DeviceCount;
import com.velrotia.app.platform.saas.bean.DeviceKpiParams;
import com.velrotia.app.platform.saas.bean.DeviceKpiResult;
import com.velrotia.app.platform.saas.bean.DomainManagedBean;
import com.velrotia.app.platform.saas.bean.DrillRecordBean;
import com.velrotia.app.platform.saas.bean.EdcmConfigBean;
import com.velrotia.app.platform.saas.bean.EdcmMassageSettingBean;
import com.velrotia.app.platform.saas.bean.EditTenantCondition;
import com.velrotia.app.platform.saas.bean.EfficiencyMainBean;
import com.velrotia.app.platform.saas.bean.EfficiencyMainNewBean;
import com.velrotia.app.platform.saas.bean.EfficiencySubBean;
import com.velrotia.app.platform.saas.bean.EnergyConservationInfo;
import com.velrotia.app.platform.saas.bean.EnergySavingParams;
import com.velrotia.app.platform.saas.bean.EnvInfoResult;
import com.velrotia.app.platform.saas.bean.FeatureConfigBean;
import com.velrotia.app.platform.saas.bean.HealthReportBean;
import com.velrotia.app.platform.saas.bean.LogEnableBean;
import com.velrotia.app.platform.saas.bean.MaintenanceBean;
import com.velrotia.app.platform.saas.bean.MessageBean;
import com.velrotia.app.platform.saas.bean.ModuleStatusInfo;
import com.velrotia.app.platform.saas.bean.NvrCamerasBean;
import com.velrotia.app.platform.saas.bean.OrganizationVoBean;
import com.velrotia.app.platform.saas.bean.PueData;
import com.velrotia.app.platform.saas.bean.ResourceCheckBean;
import com.velrotia.app.platform.saas.bean.SaasServiceBean;
import com.velrotia.app.platform.saas.bean.TrafficBean;
import com.velrotia.app.platform.saas.bean.UnifyDeviceBean;
import com.velrotia.app.platform.saas.bean.VersionStatus;
import com.velrotia.app.platform.saas.bean.VideoCamerasArrayBean;
import com.velrotia.app.platform.saas.bean.VideoLiveBean;
import com.velrotia.app.platform.saas.bean.VideoPrivilegeBean;
import com.velrotia.app.platform.saas.bean.VideoResultBean;
import com.velrotia.app.platform.saas.bean.WorkOrderDetailBean;
import com.velrotia.app.platform.saas.bean.WxSettingBean;
import com.velrotia.app.platform.saas.bean.ZoneInfoBean;
import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;

import gj.i0_2;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Every call returns its result inside i0_2. Most results are further wrapped in BaseResponse, but
 * some come back as a bare bean, String, List or ResponseBody. How success and failure are read
 * therefore differs per method.
 */
public interface SaasApi {

    i0_2<BaseResponse<Boolean>> checkSubscription(String inverterDev);

    i0_2<BaseResponse<Boolean>> checkVideoSupport(String siteId);

    i0_2<BaseResponse<Boolean>> isServiceEnabled();

    i0_2<BaseResponse<String>> fetchSiteInfo(Map<String, Object> params);

    i0_2<BaseResponse<VideoPrivilegeBean>> getVideoPrivilege(boolean isNeedPrivilege);

    i0_2<BaseResponse<MaintenanceBean>> getMaintenance();

    /**
     * 获取pue的值
     *
     * @param energySavingParams 参数
     * @return pue的值
     */
    i0_2<PueData> getPueData(EnergySavingParams energySavingParams);

    /**
     * 获取站点节能信息
     * */
    i0_2<EnergyConservationInfo> getEnergyConservation(EnergySavingParams energySavingParams);

    i0_2<BaseResponse<Object>> saveWxSetting(WxSettingBean.WxSettingVo wxSettingVo);

    i0_2<BaseResponse<Object>> saveMessageSetting(EdcmMassageSettingBean.MessageSettingInfo wxSettingVo);

    i0_2<BaseResponse<Object>> initState();

    i0_2<BaseResponse<DeviceCount>> getDeviceCount();

    /**
     * 获取版本升级情况
     *
     * @return 版本升级状态
     */
    i0_2<BaseResponse<VersionStatus>> getVersionStatus(String versionConfigEntity);

    i0_2<BaseResponse<EnvInfoResult>> getEnvInfo(Map<String, String> params);

    /**
     * Takes the same MessageSettingInfo as saveMessageSetting and resetMessageSetting. It returns
     * a String payload where those two return Object.
     */
    i0_2<BaseResponse<String>> updateMessageSetting(EdcmMassageSettingBean.MessageSettingInfo messageSettingInfo);

    i0_2<BaseResponse<FeatureConfigBean>> getFeatureConfig(String domainId);

    /**
     * Returns the bare String without a BaseResponse wrapper. getSignedUrl also takes urlExpire
     * and isInner but wraps its result.
     */
    i0_2<String> generateUrl(String domainId, String domainType, String urlExpire, boolean isInner);

    i0_2<BaseResponse<Boolean>> bindDomain(String domainId, String devDns);

    i0_2<BaseResponse<List<DomainNode>>> listDomainNodes(Map<String, String> params);

    i0_2<VideoCamerasArrayBean> getVideoCameras(String param);

    i0_2<String> saveDrillRecord(DrillRecordBean drillRecordBean);

    /**
     * 查询演练记录
     */
    i0_2<List<DrillRecordBean>> listDrillRecords(List<String> drillRecordIds);

    i0_2<BaseResponse<DeviceKpiResult>> queryDeviceKpi(DeviceKpiParams kpi);

    i0_2<List<MessageBean>> listUnreadMessages();

    i0_2<BaseResponse<Object>> uploadData(Map<String, String> uploadMap);

    i0_2<BaseResponse<String>> getSignedUrl(String fileName,String urlExpire, String vpnUrlSuffix, boolean isInner);

    /**
     * The raw okhttp ResponseBody is handed to the caller, who must read and close it to release
     * the connection.
     */
    i0_2<ResponseBody> downloadFile(String fullUrl, String fileName, String urlExpire, String vpnUrlSuffix);

    i0_2<BaseResponse<String>> exportSiteNames(List<String> ids, String timezone);

    /**
     * 获取站点令牌
     */
    i0_2<BaseResponse<String>> getSiteToken();

    /**
     * Default methods answer with ServiceErrors.errorResult instead of throwing, so an
     * implementation may leave them out and callers still get an error result. Only listMessages,
     * getCompositeMessage, listAdvertisementBanners, listAllMessages and listSaasServices have
     * such defaults. Every other method must be implemented.
     */
    default i0_2<BaseResponse<List<MessageBean>>> listMessages(int pageNo, int pageSize) {
        return ServiceErrors.errorResult("not supported");
    }

    default i0_2<BaseResponse<CompositeMessageBean>> getCompositeMessage() {
        return ServiceErrors.errorResult("not supported");
    }

    i0_2<ModuleStatusInfo> getModuleStatus(String domainId);

    /**
     * 获取服务器时间
     * @return 服务器时间
     */
    i0_2<BaseResponse<String>> getServerTime();

    /**
     * 域层级关系
     */
    i0_2<List<DomainManagedBean>> listDomainManaged(String domainDn);

    /**
     * 广告板
     */
    default i0_2<BaseResponse<List<AdvertisementBannerBean>>> listAdvertisementBanners() {
        return ServiceErrors.errorResult("not supported");
    }

    i0_2<BaseResponse<EfficiencyMainNewBean>> getEfficiencyMainNew(String domainDn);

    i0_2<BaseResponse<EfficiencyMainBean>> getEfficiencyMain(String domainDn);

    i0_2<BaseResponse<List<WorkOrderDetailBean>>> listWorkOrderDetails(String ticketId);

    /**
     * 体检报告
     */
    i0_2<BaseResponse<List<HealthReportBean>>> listHealthReports(String domainId);

    /**
     * 统一设备对象属性接口
     */
    i0_2<BaseResponse<UnifyDeviceBean>> getUnifyDevices(Map<String,String> domainParam,List<Map<String,Object>> deviceParam);

    i0_2<BaseResponse<List<EfficiencySubBean>>> listEfficiencySub(Map<String,String> params);

    /**
     * 创建/修改task
     */
    i0_2<BaseResponse<Object>> buildTask(BuildTaskParam param);

    /**
     * The default message here is "not support" rather than "not supported", so code matching on
     * that text must accept both. The result is AllMessageResultBean directly, with no
     * BaseResponse wrapper.
     */
    default i0_2<AllMessageResultBean> listAllMessages(int page, int size) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * Takes the same CreateSiteParams as createSite but none of its siteToken, failSiteName or
     * siteCode arguments.
     */
    i0_2<BaseResponse<String>> updateSite(CreateSiteParams createSiteParams);

    /**
     * 创建站点
     */
    i0_2<BaseResponse<String>> createSite(CreateSiteParams createSiteParams,
                                                 String siteToken,
                                                 String failSiteName,
                                                 String siteCode);

    i0_2<BaseResponse<VideoPrivilegeBean>> getVideoPrivileges();

    /**
     * listZoneInfos returns the same type, so callers cannot tell the two results apart by type.
     */
    i0_2<BaseResponse<List<ZoneInfoBean>>> listZones();

    i0_2<BaseResponse<List<ZoneInfoBean>>> listZoneInfos();

    default i0_2<BaseResponse<List<SaasServiceBean>>> listSaasServices(String filter) {
        return ServiceErrors.errorResult("not supported");
    }

    i0_2<BaseResponse<String>> updateSiteIds(String sitePn,List<Integer> sitIds);

    i0_2<BaseResponse<List<OrganizationVoBean>>> listOrganizations(String orgName);

    i0_2<TrafficBean> getTraffic(String palName);

    i0_2<BaseResponse<WxSettingBean.WxSettingVo>> getWxSetting(String code);

    i0_2<BaseResponse<List<String>>> listSiteCodes();

    i0_2<BaseResponse<String>> updateZone(String orgCode, ZoneInfoBean zoneInfo);

    i0_2<BaseResponse<ResourceCheckBean>> checkResource(String baseSn);

    i0_2<BaseResponse<String>> editTenant(String tenantName,EditTenantCondition editCondition);

    i0_2<BaseResponse<Object>> deleteTenant(String tenantUserId);

    i0_2<BaseResponse<List<ATHNotSubscribedAdminBean>>> listNotSubscribedAdmins(String userName);

    i0_2<AccessControlResponseBean> accessControl(AccessControlRequestBean requestBean);

    i0_2<AccessStatusResponseBean> queryAccessStatus(AccessStatusRequestBean requestBean);

    /**
     * Same contract as downloadFile: the caller reads and closes the returned ResponseBody.
     */
    i0_2<ResponseBody> downloadLog(String logDomainDoMap, String logPath);

    /**
     * 获取配置信息
     */
    i0_2<BaseResponse<EdcmConfigBean>> getEdcmConfig();

    /**
     * 检测视频权限
     */
    i0_2<BaseResponse<Boolean>> checkVideoEnabled(String sn);

    i0_2<BaseResponse<EdcmMassageSettingBean>> getMassageSetting();

    i0_2<BaseResponse<Object>> resetMessageSetting(EdcmMassageSettingBean.MessageSettingInfo msgInfo);

    i0_2<BaseResponse<EdcmMassageSettingBean>> getEdcmSetting(String timeZone, String themeName);

    i0_2<BaseResponse<Boolean>> checkAuthStatus();

    i0_2<VideoLiveBean> getVideoLive(String prefix, int bid);

    /**
     * The Boolean arrives inside VideoResultBean, not BaseResponse, unlike checkVideoSupport and
     * checkVideoEnabled, so it is read differently.
     */
    i0_2<VideoResultBean<Boolean>> checkVideoStream(String devId, int streamType);

    i0_2<AiSwitchInfo> getAiSwitch(String devId, int mode);

    /**
     * Here and in getVideoStream the body comes wrapped in Response. downloadFile and downloadLog
     * expose the ResponseBody directly.
     */
    i0_2<Response<ResponseBody>> downloadVideoSnapshot(String baseUrl, String devId);

    i0_2<NvrCamerasBean> getNvrCameras(String devId);

    i0_2<AcBean> getAcInfo(String dn);

    i0_2<Response<ResponseBody>> getVideoStream(String url);

    i0_2<BaseResponse<LogEnableBean>> getLogEnable(String signal);

    i0_2<BaseResponse<Boolean>> checkPermission();

    i0_2<BaseResponse<Boolean>> checkAvailability();

    /**
     * Takes a list of site ids but a single devDns string.
     */
    i0_2<BaseResponse<Object>> removeDevices(List<String> siteIds, String devDns);
}
