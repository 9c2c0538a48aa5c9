/*
 * Implements SaasApi by sending each supported call to a SaasApiService request that is built from
 * the connector at call time, reshaping some answers on the way. Answers that arrive as a bare
 * bean or list are wrapped into a BaseResponse. Unread messages are filtered to alarms, and their
 * levels are shifted. Bean parameters are turned into maps through a JSON round trip. Static
 * helpers do this reshaping and are passed to the Rx map steps as method references.
 */
package alarm;

import app.auth.api.SaasApiService;
import app.saas.api.SaasApi;

import com.velrotia.app.base.util.JsonUtil;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The SaaS API over the cloud connector: each call goes to the matching request of SaasApiService,
 * made by the connector that registers this service. Calls the server offers no request for answer
 * with ServiceErrors.errorResult, like the interface's own defaults.
 */
public class SaasApiImpl implements SaasApi {
    public static final String TAG = "SaasApiImpl";

    /**
     * The single message handed to ServiceErrors.errorResult by each call the server has no
     * request for, so all of those calls answer with the same text.
     */
    private static final String NOT_SUPPORTED = "not supported";

    /**
     * Source of every SaasApiService instance used here; nothing in this class keeps a created
     * service between calls.
     */
    public final ElvomexServiceConnector connector;

    public SaasApiImpl(ElvomexServiceConnector connector) {
        this.connector = connector;
    }

    /**
     * Made on each call, so a connector re-initialised after a reconnect is used.
     */
    private SaasApiService api() {
        return connector.createService(SaasApiService.class);
    }

    /**
     * Reads a raw response map: its "code" (number) and "msg" become the response's code and
     * message; a map without a code is a failure.
     */
    public static BaseResponse<Object> getErrorCode2(Map map) {
        Object code = map.get("code");
        // Only a Number is read as the code. A JSON number parsed as 0.0 gives 0, while a string
        // "0" or a missing key gives BaseResponse.FAIL.
        int codeValue = code instanceof Number ? ((Number) code).intValue() : BaseResponse.FAIL;
        Object msg = map.get("msg");
        // A message that is not a string is turned into text, for example 5 gives "5". The whole
        // map is kept as the data, so callers can still read its other keys.
        return new BaseResponse<>(codeValue, msg == null ? null : String.valueOf(msg), map);
    }

    /**
     * Keeps only the code and message of the alarm count response.
     */
    static BaseResponse<Object> copyResponseStatus(BaseResponse response) {
        // The two-argument constructor leaves the data out, so only the status of the answer
        // reaches the caller.
        return new BaseResponse<>(response.getCode(), response.getMsg());
    }

    /**
     * Keeps the numeric levels of a comma-separated level list: "1,x,3" gives "1,3".
     */
    static BaseResponse<String> filterAlarmLevels(BaseResponse<String> response) {
        // A null list is read as empty, so it yields no levels instead of failing on split.
        String levels = response.getData() == null ? "" : response.getData();
        // Each part is trimmed before the digit check and kept as written: " 2 , 04,-1" gives
        // "2,04", because a sign is not a digit and leading zeros are not stripped.
        return new BaseResponse<>(response.getCode(), response.getMsg(), Arrays.stream(levels.split(","))
            .map(String::trim).filter(level -> level.matches("\\d+")).collect(Collectors.joining(",")));
    }

    /**
     * Keeps code and message and tells by its data whether the call succeeded.
     */
    public static BaseResponse<Boolean> mapErrorCode(BaseResponse response) {
        // Whatever isSuccess decides becomes the data, so a failed answer still arrives as an item
        // carrying its own code and message, with data false.
        return new BaseResponse<>(response.getCode(), response.getMsg(), response.isSuccess());
    }

    /**
     * The server counts alarm levels from 1, the app from 0.
     */
    public static void lowerAlarmLevel(MessageBean message) {
        // The bean is changed in place, so a message passed through twice ends two below its
        // server level; a server level of 1 becomes 0.
        message.setLevel(message.getLevel() - 1);
    }

    public static boolean isAlarmTopic(MessageBean message) {
        // A null topic counts as not an alarm. The match ignores case and lower-cases with
        // Locale.ROOT, so the device language cannot change it; "DeviceALARM" matches.
        String topic = message.getTopic();
        return topic != null && topic.toLowerCase(Locale.ROOT).contains("alarm");
    }

    /**
     * The environment info comes as a JSON string in the response's data.
     */
    public static BaseResponse<EnvInfoResult> parseEnvInfoBody(BaseResponse<String> response) {
        // The JSON is parsed only on success; a failed answer keeps its code and message, with a
        // null result.
        EnvInfoResult result = response.isSuccess()
            ? JsonUtil.jsonToObject(EnvInfoResult.class, response.getData()) : null;
        return new BaseResponse<>(response.getCode(), response.getMsg(), result);
    }

    private static Map<String, Object> toBody(Object params) {
        // The bean goes to JSON and back as a String-keyed map, so the field names JsonUtil writes
        // become the body keys. If JsonUtil gives null, an empty map is used, so the request
        // always has a body.
        Map<String, Object> body = JsonUtil.jsonToMap(String.class, Object.class, JsonUtil.objectToJson(params));
        return body == null ? new HashMap<>() : body;
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkSubscription(String inverterDev) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkVideoSupport(String siteId) {
        // Uses the same getCheck request as checkVideoEnabled, here sent with a site id.
        return api().getCheck(siteId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> isServiceEnabled() {
        // The server's message subscription answer is returned as the service-enabled flag.
        return api().getMsgSubscription();
    }

    @Override
    public Observable<BaseResponse<String>> fetchSiteInfo(Map<String, Object> params) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<VideoPrivilegeBean>> getVideoPrivilege(boolean isNeedPrivilege) {
        // The flag is passed to updateVideoPrivilege, which answers with the privilege bean;
        // getVideoPrivileges reads that bean without sending a flag.
        return api().updateVideoPrivilege(isNeedPrivilege);
    }

    @Override
    public Observable<BaseResponse<MaintenanceBean>> getMaintenance() {
        return api().getMaintenanceTotal();
    }

    @Override
    public Observable<PueData> getPueData(EnergySavingParams energySavingParams) {
        // The parameters are sent as the map built by toBody, not as the bean itself;
        // getEnergyConservation does the same.
        return api().getPueData(toBody(energySavingParams));
    }

    @Override
    public Observable<EnergyConservationInfo> getEnergyConservation(EnergySavingParams energySavingParams) {
        return api().getEnergyConservationInfo(toBody(energySavingParams));
    }

    @Override
    public Observable<BaseResponse<Object>> saveWxSetting(WxSettingBean.WxSettingVo wxSettingVo) {
        // The save request's answer is wrapped through BaseResponse.succeed, so the caller gets a
        // BaseResponse whatever type that request returns.
        return api().saveWxSetting(wxSettingVo).map(BaseResponse::succeed);
    }

    @Override
    public Observable<BaseResponse<Object>> saveMessageSetting(EdcmMassageSettingBean.MessageSettingInfo settingInfo) {
        // Saving and updating the push setting use separate requests with the same setting bean;
        // only the update answers with a String.
        return api().saveMessagePushSetting(settingInfo);
    }

    @Override
    public Observable<BaseResponse<Object>> initState() {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<DeviceCount>> getDeviceCount() {
        return api().queryDeviceCount();
    }

    @Override
    public Observable<BaseResponse<VersionStatus>> getVersionStatus(String versionConfigEntity) {
        return api().getConfigVersion(versionConfigEntity);
    }

    @Override
    public Observable<BaseResponse<EnvInfoResult>> getEnvInfo(Map<String, String> params) {
        // The raw answer carries the environment info as a JSON string, which parseEnvInfoBody
        // turns into an EnvInfoResult.
        return api().getEnvironmentalInfors(params).map(SaasApiImpl::parseEnvInfoBody);
    }

    @Override
    public Observable<BaseResponse<String>> updateMessageSetting(EdcmMassageSettingBean.MessageSettingInfo messageSettingInfo) {
        return api().updateMessagePushSetting(messageSettingInfo);
    }

    @Override
    public Observable<BaseResponse<FeatureConfigBean>> getFeatureConfig(String domainId) {
        return api().getFeatureConfig(domainId);
    }

    @Override
    public Observable<String> generateUrl(String domainId, String domainType, String urlExpire, boolean isInner) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<Boolean>> bindDomain(String domainId, String devDns) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> listDomainNodes(Map<String, String> params) {
        // Domain nodes are listed through the getModbusUpsIbox request with the given query map
        // unchanged.
        return api().getModbusUpsIbox(params);
    }

    @Override
    public Observable<VideoCamerasArrayBean> getVideoCameras(String param) {
        return api().getCameras(param);
    }

    @Override
    public Observable<String> saveDrillRecord(DrillRecordBean drillRecordBean) {
        return api().uploadDrillRecord(drillRecordBean);
    }

    @Override
    public Observable<List<DrillRecordBean>> listDrillRecords(List<String> drillRecordIds) {
        return api().queryDrillRecord(drillRecordIds);
    }

    @Override
    public Observable<BaseResponse<DeviceKpiResult>> queryDeviceKpi(DeviceKpiParams kpi) {
        // Same JSON round trip as toBody, but with String values, because getDeviceKpi takes a
        // query map; a null map becomes an empty one.
        Map<String, String> query = JsonUtil.jsonToMap(String.class, String.class, JsonUtil.objectToJson(kpi));
        // The bare KPI result is wrapped through BaseResponse's single-argument constructor.
        return api().getDeviceKpi(query == null ? new HashMap<>() : query).map(result -> new BaseResponse<>(result));
    }

    /**
     * Only alarm messages are listed, their levels counted from 0 as the app counts them.
     */
    @Override
    public Observable<List<MessageBean>> listUnreadMessages() {
        // The filter runs before peek, so non-alarm beans are never lowered. peek changes the kept
        // beans in place, and the new list holds those same objects.
        return api().getUnreadAppMsgs().map(messages -> messages.stream()
            .filter(SaasApiImpl::isAlarmTopic)
            .peek(SaasApiImpl::lowerAlarmLevel)
            .collect(Collectors.toList()));
    }

    @Override
    public Observable<BaseResponse<Object>> uploadData(Map<String, String> uploadMap) {
        // The upload map goes to the updateTokenId request unchanged.
        return api().updateTokenId(uploadMap);
    }

    @Override
    public Observable<BaseResponse<String>> getSignedUrl(String fileName, String urlExpire, String vpnUrlSuffix,
        boolean isInner) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<ResponseBody> downloadFile(String fullUrl, String fileName, String urlExpire,
        String vpnUrlSuffix) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<String>> exportSiteNames(List<String> ids, String timezone) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<String>> getSiteToken() {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<List<MessageBean>>> listMessages(int pageNo, int pageSize) {
        // Paging is left to the server: the page number and size are passed on as given.
        return api().getAppMessageList(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<CompositeMessageBean>> getCompositeMessage() {
        return api().getAppMsgs();
    }

    @Override
    public Observable<ModuleStatusInfo> getModuleStatus(String domainId) {
        return api().getModuleStatusInfo(domainId);
    }

    @Override
    public Observable<BaseResponse<String>> getServerTime() {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<List<DomainManagedBean>> listDomainManaged(String domainDn) {
        // The ancestors of the given domain DN are returned as the managed domain list.
        return api().getAncestorList(domainDn);
    }

    @Override
    public Observable<BaseResponse<List<AdvertisementBannerBean>>> listAdvertisementBanners() {
        // The device's default language, such as "en", is read on each call, so a change of
        // language applies to the next request.
        return api().getAdvertisement(Locale.getDefault().getLanguage());
    }

    @Override
    public Observable<BaseResponse<EfficiencyMainNewBean>> getEfficiencyMainNew(String domainDn) {
        // The canShowBackAllValuePage answer becomes the whole data through BaseResponse's
        // single-argument constructor.
        return api().canShowBackAllValuePage(domainDn).map(bean -> new BaseResponse<>(bean));
    }

    @Override
    public Observable<BaseResponse<EfficiencyMainBean>> getEfficiencyMain(String domainDn) {
        return api().getEfficiencyMainInfo(domainDn);
    }

    @Override
    public Observable<BaseResponse<List<WorkOrderDetailBean>>> listWorkOrderDetails(String ticketId) {
        // The ticket id selects the trouble order whose detail list is returned.
        return api().getTroubleOrder(ticketId);
    }

    @Override
    public Observable<BaseResponse<List<HealthReportBean>>> listHealthReports(String domainId) {
        return api().getHealthReports(domainId);
    }

    @Override
    public Observable<BaseResponse<UnifyDeviceBean>> getUnifyDevices(Map<String, String> domainParam,
        List<Map<String, Object>> deviceParam) {
        // Both arguments go straight to reportEKSSignal: the domain map, then the list of
        // per-device maps.
        return api().reportEKSSignal(domainParam, deviceParam);
    }

    @Override
    public Observable<BaseResponse<List<EfficiencySubBean>>> listEfficiencySub(Map<String, String> params) {
        // The power manager signal list arrives bare and is wrapped through BaseResponse.succeed.
        return api().getPowerMgrSignal(params).map(BaseResponse::succeed);
    }

    @Override
    public Observable<BaseResponse<Object>> buildTask(BuildTaskParam param) {
        // The build parameters go unchanged to the compileWthClientPackage request.
        return api().compileWthClientPackage(param);
    }

    @Override
    public Observable<AllMessageResultBean> listAllMessages(int page, int size) {
        return api().getAllMessageInfo(page, size);
    }

    @Override
    public Observable<BaseResponse<String>> updateSite(CreateSiteParams createSiteParams) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<String>> createSite(CreateSiteParams createSiteParams, String siteToken,
        String failSiteName, String siteCode) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<VideoPrivilegeBean>> getVideoPrivileges() {
        // Reads the privileges without sending a flag; the boolean overload above is the one that
        // uses updateVideoPrivilege.
        return api().getVideoPrivilege();
    }

    @Override
    public Observable<BaseResponse<List<ZoneInfoBean>>> listZones() {
        // Both zone calls wrap a bare list through BaseResponse.succeed. This one asks for the
        // full zone list, and listZoneInfos asks for the filtered one.
        return api().getZoneList().map(BaseResponse::succeed);
    }

    @Override
    public Observable<BaseResponse<List<ZoneInfoBean>>> listZoneInfos() {
        return api().getFilteredZoneList().map(BaseResponse::succeed);
    }

    @Override
    public Observable<BaseResponse<List<SaasServiceBean>>> listSaasServices(String filter) {
        return api().getSaasServices(filter);
    }

    @Override
    public Observable<BaseResponse<String>> updateSiteIds(String sitePn, List<Integer> sitIds) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<List<OrganizationVoBean>>> listOrganizations(String orgName) {
        return api().getAllOrganizations(orgName);
    }

    @Override
    public Observable<TrafficBean> getTraffic(String palName) {
        // The remaining data for the given name is returned as the traffic bean.
        return api().getRemainData(palName);
    }

    @Override
    public Observable<BaseResponse<WxSettingBean.WxSettingVo>> getWxSetting(String code) {
        // Only the WxSettingVo inside the answer is kept, wrapped through BaseResponse.succeed.
        return api().getWxSettingInfo(code).map(bean -> BaseResponse.succeed(bean.getWxSettingVo()));
    }

    @Override
    public Observable<BaseResponse<List<String>>> listSiteCodes() {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<String>> updateZone(String orgCode, ZoneInfoBean zoneInfo) {
        // The org code and the zone bean are both passed to the updateZoneAlias request.
        return api().updateZoneAlias(orgCode, zoneInfo);
    }

    @Override
    public Observable<BaseResponse<ResourceCheckBean>> checkResource(String baseSn) {
        // The stop-service resource check answer arrives bare and is wrapped through
        // BaseResponse.succeed.
        return api().checkStopServiceResource(baseSn).map(BaseResponse::succeed);
    }

    @Override
    public Observable<BaseResponse<String>> editTenant(String tenantName, EditTenantCondition editCondition) {
        return api().editOrganizationName(tenantName, editCondition);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteTenant(String tenantUserId) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<List<ATHNotSubscribedAdminBean>>> listNotSubscribedAdmins(String userName) {
        // Transfer members found for the user name are wrapped through BaseResponse.succeed and
        // returned as the admins not subscribed.
        return api().getTransferMembers(userName).map(BaseResponse::succeed);
    }

    @Override
    public Observable<AccessControlResponseBean> accessControl(AccessControlRequestBean requestBean) {
        // Sends the remote operation; queryAccessStatus asks for the state of such operations
        // through the queryReqStatus request.
        return api().remoteOperate(requestBean);
    }

    @Override
    public Observable<AccessStatusResponseBean> queryAccessStatus(AccessStatusRequestBean requestBean) {
        return api().queryReqStatus(requestBean);
    }

    @Override
    public Observable<ResponseBody> downloadLog(String logDomainDoMap, String logPath) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<EdcmConfigBean>> getEdcmConfig() {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkVideoEnabled(String sn) {
        // Uses the same getCheck request as checkVideoSupport, here sent with a serial number.
        return api().getCheck(sn);
    }

    @Override
    public Observable<BaseResponse<EdcmMassageSettingBean>> getMassageSetting() {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<Object>> resetMessageSetting(EdcmMassageSettingBean.MessageSettingInfo msgInfo) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<EdcmMassageSettingBean>> getEdcmSetting(String timeZone, String themeName) {
        // The time zone and theme name are passed to the push setting info request as given.
        return api().getMessagePushSettingInfo(timeZone, themeName);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkAuthStatus() {
        // The cloud user account check is returned as the auth status.
        return api().checkCloudUserAccount();
    }

    @Override
    public Observable<VideoLiveBean> getVideoLive(String prefix, int bid) {
        return api().getVideoLives(prefix, bid);
    }

    @Override
    public Observable<VideoResultBean<Boolean>> checkVideoStream(String devId, int streamType) {
        // The stream check is the heartbeatVideo request for the device and stream type.
        return api().heartbeatVideo(devId, streamType);
    }

    @Override
    public Observable<AiSwitchInfo> getAiSwitch(String devId, int mode) {
        // The body is built by hand with the keys "dn" and "mode", and the int mode is boxed to an
        // Integer.
        Map<String, Object> body = new HashMap<>();
        body.put("dn", devId);
        body.put("mode", mode);
        return api().switchAIMode(body);
    }

    @Override
    public Observable<Response<ResponseBody>> downloadVideoSnapshot(String baseUrl, String devId) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<NvrCamerasBean> getNvrCameras(String devId) {
        // The NVR camera list comes from the getVideoTraffic request for the device.
        return api().getVideoTraffic(devId);
    }

    @Override
    public Observable<AcBean> getAcInfo(String dn) {
        return api().getAcData(dn);
    }

    @Override
    public Observable<Response<ResponseBody>> getVideoStream(String url) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<LogEnableBean>> getLogEnable(String signal) {
        return api().queryLogEnable(signal);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkPermission() {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkAvailability() {
        // Availability is whether the exitCloudApp request succeeded, with its code and message
        // kept through mapErrorCode.
        return api().exitCloudApp().map(SaasApiImpl::mapErrorCode);
    }

    @Override
    public Observable<BaseResponse<Object>> removeDevices(List<String> siteIds, String devDns) {
        return ServiceErrors.errorResult(NOT_SUPPORTED);
    }
}
