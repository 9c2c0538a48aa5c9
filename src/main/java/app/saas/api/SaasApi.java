/*
 * Declares the reactive calls the app makes to its SaaS back end: sites, zones, tenants, video,
 * messages, settings, efficiency and health data, file and log downloads. Callers pick an
 * implementation and subscribe to the returned Observable, and the declared type fixes how success
 * is read. Five methods have default bodies that issue no request and return
 * ServiceErrors.errorResult, so an implementation supports them only by overriding them. Every
 * other method has no body and must be implemented.
 */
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

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Every call returns its result inside Observable. Most results are further wrapped in BaseResponse, but
 * some come back as a bare bean, String, List or ResponseBody. How success and failure are read
 * therefore differs per method.
 */
public interface SaasApi {

    /**
     * The inverter device string is the only input. The Boolean sits inside BaseResponse, so both
     * the envelope and the flag need checking.
     */
    Observable<BaseResponse<Boolean>> checkSubscription(String inverterDev);

    Observable<BaseResponse<Boolean>> checkVideoSupport(String siteId);

    Observable<BaseResponse<Boolean>> isServiceEnabled();

    /**
     * Takes a free-form map whose keys this interface does not fix, and yields the site info as a
     * raw String for the caller to parse.
     */
    Observable<BaseResponse<String>> fetchSiteInfo(Map<String, Object> params);

    /**
     * Takes a flag, unlike getVideoPrivileges further down, which has no parameters; both return a
     * VideoPrivilegeBean in BaseResponse.
     */
    Observable<BaseResponse<VideoPrivilegeBean>> getVideoPrivilege(boolean isNeedPrivilege);

    Observable<BaseResponse<MaintenanceBean>> getMaintenance();

    /**
     * 获取pue的值
     *
     * @param energySavingParams 参数
     * @return pue的值
     */
    Observable<PueData> getPueData(EnergySavingParams energySavingParams);

    /**
     * 获取站点节能信息
     * */
    Observable<EnergyConservationInfo> getEnergyConservation(EnergySavingParams energySavingParams);

    /**
     * Sends the same nested WxSettingVo type that getWxSetting returns, so a fetched value can be
     * edited and saved back.
     */
    Observable<BaseResponse<Object>> saveWxSetting(WxSettingBean.WxSettingVo wxSettingVo);

    /**
     * Uses the MessageSettingInfo type also taken by updateMessageSetting and resetMessageSetting.
     * Save and reset return BaseResponse<Object>, while update returns BaseResponse<String>.
     */
    Observable<BaseResponse<Object>> saveMessageSetting(EdcmMassageSettingBean.MessageSettingInfo wxSettingVo);

    Observable<BaseResponse<Object>> initState();

    Observable<BaseResponse<DeviceCount>> getDeviceCount();

    /**
     * 获取版本升级情况
     *
     * @return 版本升级状态
     */
    Observable<BaseResponse<VersionStatus>> getVersionStatus(String versionConfigEntity);

    Observable<BaseResponse<EnvInfoResult>> getEnvInfo(Map<String, String> params);

    Observable<BaseResponse<String>> updateMessageSetting(EdcmMassageSettingBean.MessageSettingInfo messageSettingInfo);

    Observable<BaseResponse<FeatureConfigBean>> getFeatureConfig(String domainId);

    /**
     * Returns a bare String with no BaseResponse envelope, so there is no response code to
     * inspect.
     */
    Observable<String> generateUrl(String domainId, String domainType, String urlExpire, boolean isInner);

    Observable<BaseResponse<Boolean>> bindDomain(String domainId, String devDns);

    /**
     * Node entries come back as DomainNode from the site node manager package, not as a SaaS bean.
     */
    Observable<BaseResponse<List<DomainNode>>> listDomainNodes(Map<String, String> params);

    Observable<VideoCamerasArrayBean> getVideoCameras(String param);

    /**
     * Returns a bare String, while listDrillRecords reads records back by a list of ids.
     */
    Observable<String> saveDrillRecord(DrillRecordBean drillRecordBean);

    /**
     * 查询演练记录
     */
    Observable<List<DrillRecordBean>> listDrillRecords(List<String> drillRecordIds);

    Observable<BaseResponse<DeviceKpiResult>> queryDeviceKpi(DeviceKpiParams kpi);

    Observable<List<MessageBean>> listUnreadMessages();

    Observable<BaseResponse<Object>> uploadData(Map<String, String> uploadMap);

    /**
     * Returns the signed URL inside BaseResponse. downloadFile takes a full URL plus the same
     * expiry and suffix arguments and returns the body itself.
     */
    Observable<BaseResponse<String>> getSignedUrl(String fileName,String urlExpire, String vpnUrlSuffix, boolean isInner);

    Observable<ResponseBody> downloadFile(String fullUrl, String fileName, String urlExpire, String vpnUrlSuffix);

    /**
     * Site ids go in as Strings together with a timezone, and the export comes back as a String.
     */
    Observable<BaseResponse<String>> exportSiteNames(List<String> ids, String timezone);

    /**
     * 获取站点令牌
     */
    Observable<BaseResponse<String>> getSiteToken();

    /**
     * The default body sends nothing and returns an error result with "not supported". An
     * implementation offers paged messages only by overriding it.
     */
    default Observable<BaseResponse<List<MessageBean>>> listMessages(int pageNo, int pageSize) {
        return ServiceErrors.errorResult("not supported");
    }

    /**
     * Same default error result as listMessages until overridden.
     */
    default Observable<BaseResponse<CompositeMessageBean>> getCompositeMessage() {
        return ServiceErrors.errorResult("not supported");
    }

    Observable<ModuleStatusInfo> getModuleStatus(String domainId);

    /**
     * 获取服务器时间
     * @return 服务器时间
     */
    Observable<BaseResponse<String>> getServerTime();

    /**
     * 域层级关系
     */
    Observable<List<DomainManagedBean>> listDomainManaged(String domainDn);

    /**
     * 广告板
     */
    default Observable<BaseResponse<List<AdvertisementBannerBean>>> listAdvertisementBanners() {
        // Same default error result as listMessages until overridden.
        return ServiceErrors.errorResult("not supported");
    }

    /**
     * Both the new and the older efficiency summaries are keyed by domainDn, but they return
     * different bean types.
     */
    Observable<BaseResponse<EfficiencyMainNewBean>> getEfficiencyMainNew(String domainDn);

    Observable<BaseResponse<EfficiencyMainBean>> getEfficiencyMain(String domainDn);

    Observable<BaseResponse<List<WorkOrderDetailBean>>> listWorkOrderDetails(String ticketId);

    /**
     * 体检报告
     */
    Observable<BaseResponse<List<HealthReportBean>>> listHealthReports(String domainId);

    /**
     * 统一设备对象属性接口
     */
    Observable<BaseResponse<UnifyDeviceBean>> getUnifyDevices(Map<String,String> domainParam,List<Map<String,Object>> deviceParam);

    /**
     * Takes a free-form map, unlike the two domainDn-keyed efficiency calls above it.
     */
    Observable<BaseResponse<List<EfficiencySubBean>>> listEfficiencySub(Map<String,String> params);

    /**
     * 创建/修改task
     */
    Observable<BaseResponse<Object>> buildTask(BuildTaskParam param);

    /**
     * The default message is "not support", not "not supported" as in the other defaults, so code
     * matching on that text must accept both. The result is a bare bean, not BaseResponse.
     */
    default Observable<AllMessageResultBean> listAllMessages(int page, int size) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * Shares CreateSiteParams with createSite below, which also takes a site token, a failSiteName
     * and a siteCode.
     */
    Observable<BaseResponse<String>> updateSite(CreateSiteParams createSiteParams);

    /**
     * 创建站点
     */
    Observable<BaseResponse<String>> createSite(CreateSiteParams createSiteParams,
                                                 String siteToken,
                                                 String failSiteName,
                                                 String siteCode);

    Observable<BaseResponse<VideoPrivilegeBean>> getVideoPrivileges();

    /**
     * Both zone listings return List<ZoneInfoBean>. updateZone takes one such bean with an
     * organisation code.
     */
    Observable<BaseResponse<List<ZoneInfoBean>>> listZones();

    Observable<BaseResponse<List<ZoneInfoBean>>> listZoneInfos();

    /**
     * The filter string is passed to an override, but the default body ignores it and returns the
     * "not supported" error result.
     */
    default Observable<BaseResponse<List<SaasServiceBean>>> listSaasServices(String filter) {
        return ServiceErrors.errorResult("not supported");
    }

    /**
     * Site ids here are Integers, while removeDevices takes siteIds as Strings.
     */
    Observable<BaseResponse<String>> updateSiteIds(String sitePn,List<Integer> sitIds);

    Observable<BaseResponse<List<OrganizationVoBean>>> listOrganizations(String orgName);

    Observable<TrafficBean> getTraffic(String palName);

    Observable<BaseResponse<WxSettingBean.WxSettingVo>> getWxSetting(String code);

    Observable<BaseResponse<List<String>>> listSiteCodes();

    Observable<BaseResponse<String>> updateZone(String orgCode, ZoneInfoBean zoneInfo);

    /**
     * The resource check is keyed by a base serial number.
     */
    Observable<BaseResponse<ResourceCheckBean>> checkResource(String baseSn);

    /**
     * A tenant is edited by name but deleted by user id (deleteTenant), so the two calls need
     * different keys.
     */
    Observable<BaseResponse<String>> editTenant(String tenantName,EditTenantCondition editCondition);

    Observable<BaseResponse<Object>> deleteTenant(String tenantUserId);

    Observable<BaseResponse<List<ATHNotSubscribedAdminBean>>> listNotSubscribedAdmins(String userName);

    /**
     * Request and response use dedicated beans with no BaseResponse wrapper, as does
     * queryAccessStatus.
     */
    Observable<AccessControlResponseBean> accessControl(AccessControlRequestBean requestBean);

    Observable<AccessStatusResponseBean> queryAccessStatus(AccessStatusRequestBean requestBean);

    /**
     * The log body is exposed directly, so the caller consumes and closes the stream.
     */
    Observable<ResponseBody> downloadLog(String logDomainDoMap, String logPath);

    /**
     * 获取配置信息
     */
    Observable<BaseResponse<EdcmConfigBean>> getEdcmConfig();

    /**
     * 检测视频权限
     */
    Observable<BaseResponse<Boolean>> checkVideoEnabled(String sn);

    Observable<BaseResponse<EdcmMassageSettingBean>> getMassageSetting();

    Observable<BaseResponse<Object>> resetMessageSetting(EdcmMassageSettingBean.MessageSettingInfo msgInfo);

    Observable<BaseResponse<EdcmMassageSettingBean>> getEdcmSetting(String timeZone, String themeName);

    /**
     * Like checkPermission and checkAvailability, this takes no arguments and yields a Boolean
     * inside BaseResponse.
     */
    Observable<BaseResponse<Boolean>> checkAuthStatus();

    Observable<VideoLiveBean> getVideoLive(String prefix, int bid);

    /**
     * Wraps its Boolean in VideoResultBean rather than BaseResponse, so success is read from that
     * bean.
     */
    Observable<VideoResultBean<Boolean>> checkVideoStream(String devId, int streamType);

    /**
     * The int mode is passed through as given; this interface defines no allowed values for it.
     */
    Observable<AiSwitchInfo> getAiSwitch(String devId, int mode);

    /**
     * Here and in getVideoStream the body comes wrapped in Response. downloadFile and downloadLog
     * expose the ResponseBody directly.
     */
    Observable<Response<ResponseBody>> downloadVideoSnapshot(String baseUrl, String devId);

    Observable<NvrCamerasBean> getNvrCameras(String devId);

    Observable<AcBean> getAcInfo(String dn);

    /**
     * Returning Retrofit's Response keeps the HTTP status code and headers available alongside the
     * stream body.
     */
    Observable<Response<ResponseBody>> getVideoStream(String url);

    Observable<BaseResponse<LogEnableBean>> getLogEnable(String signal);

    Observable<BaseResponse<Boolean>> checkPermission();

    Observable<BaseResponse<Boolean>> checkAvailability();

    /**
     * Takes site ids as a String list along with devDns in one call.
     */
    Observable<BaseResponse<Object>> removeDevices(List<String> siteIds, String devDns);
}
