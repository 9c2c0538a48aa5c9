/*
 * Answers SaasApiService calls from bundled, localized JSON resources or fixed beans instead of a
 * remote service, emitting each result through Observable.just. Most data methods pick a resource
 * key, load it with ExperienceResourceUtils.getLocalizedJson and parse it with JsonUtil, either
 * into a bean class or through one of the nested BaseTypeReference subclasses for generic
 * BaseResponse types. Several keys depend on ExperienceResourceUtils.getCountryRegion.
 * remoteOperate and queryReqStatus share the doorOpened flag and the subscription timer to play
 * out a door that opens and then closes again. getNotificationPath and getDeviceDetailPath turn a
 * push type or DN into a resource key, with an empty key meaning no resource.
 */
package app.account.api;

import app.auth.api.SaasApiService;
import app.viewmodel.ResponseFactory;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.saas.bean.ATHNotSubscribedAdminBean;
import com.velrotia.app.platform.saas.bean.ATHTransferRoleRequestParamBean;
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
import com.velrotia.app.platform.saas.bean.DeviceCount;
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

/**
 * saas服务Mock实现，用于体验中心等场景
 */
public class MockSaasService implements SaasApiService {
    /**
     * Maps a DN to its unifyDevice resource key. It is filled by initDevicePathMap, which
     * reportEKSSignal calls on every request, so each call writes the same pairs again.
     */
    public final HashMap<String, String> devicePathMap = new HashMap<>();

    /**
     * Set only by remoteOperate and cleared only by the reset timer.
     * queryReqStatus reads it for the "FM2000" DN alone.
     */
    public boolean doorOpened = false;

    /**
     * Non-null only while a reset timer is pending. queryReqStatus starts a timer only when
     * this is null, so repeated polls while the door is open never stack timers.
     */
    public Disposable subscription;

    /**
     * Parses the zone list resource as a JSON array of ZoneInfoBean and emits the parsed list as
     * it comes back.
     */
    @Override
    public Observable<List<ZoneInfoBean>> getZoneList() {
        List<ZoneInfoBean> zoneList = JsonUtil.jsonToList(ZoneInfoBean.class,
                ExperienceResourceUtils.getLocalizedJson("experience_zone_list"));
        return Observable.just(zoneList);
    }

    @Override
    public Observable<List<ZoneInfoBean>> getFilteredZoneList() {
        return null;
    }

    @Override
    public Observable<Object> unbindWx() {
        return null;
    }

    /**
     * Marking a message read is acknowledged with a bare Object, so subscribers see one success
     * item; the id is ignored.
     */
    @Override
    public Observable<Object> readAppMsg(String id) {
        return Observable.just(new Object());
    }

    @Override
    public Observable<List<MessageBean>> getUnreadAppMsgs() {
        return null;
    }

    @Override
    public Observable<VideoResultBean<Boolean>> heartbeatVideo(String dn, int type) {
        return null;
    }

    @Override
    public Observable<VideoCamerasArrayBean> getCameras(String moduleDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> getCheck(String moduleDn) {
        return null;
    }

    @Override
    public Observable<VideoLiveBean> getVideoLives(String dn, int streamType) {
        return null;
    }

    /**
     * Emits the same status for every moduleDn: AI mode flag 1 and an empty error message.
     */
    @Override
    public Observable<ModuleStatusInfo> getModuleStatusInfo(String moduleDn) {
        ModuleStatusInfo statusInfo = new ModuleStatusInfo();
        statusInfo.setIsAiMode(1);
        statusInfo.setErrorMsg("");
        return Observable.just(statusInfo);
    }

    /**
     * Every switch request reports success with an empty message list; params are not read.
     */
    @Override
    public Observable<AiSwitchInfo> switchAIMode(Map<String, Object> params) {
        AiSwitchInfo switchInfo = new AiSwitchInfo();
        switchInfo.setSuccess(true);
        switchInfo.setMessage(new ArrayList<>());
        return Observable.just(switchInfo);
    }

    /**
     * Compression always reports success with data true, whatever the params.
     */
    @Override
    public Observable<BaseResponse<Boolean>> logCompress(Map<String, Object> params) {
        return Observable.just(BaseResponse.succeed(true));
    }

    /**
     * Both flags come from one comparison: only the DN "FM2000" gets 1, and any other DN, for
     * example "FM800", gets 0. moduleDn must be non-null because equals is called on it.
     */
    @Override
    public Observable<AcBean> getAcData(String moduleDn) {
        AcBean acBean = new AcBean();
        boolean isAiMode = moduleDn.equals("FM2000");
        int aiModeValue = isAiMode ? 1 : 0;
        acBean.setFirstOpen(aiModeValue);
        acBean.setSupportiCooling(aiModeValue);
        return Observable.just(acBean);
    }

    @Override
    public Observable<PueData> getPueData(Map<String, Object> params) {
        return null;
    }

    /**
     * No signals are modelled, so subscribers get a single empty list.
     */
    @Override
    public Observable<List<EfficiencySubBean>> getPowerMgrSignal(Map<String, String> params) {
        return Observable.just(new ArrayList<>());
    }

    /**
     * Energy data always comes from the iCooling resource; params are ignored.
     */
    @Override
    public Observable<EnergyConservationInfo> getEnergyConservationInfo(Map<String, Object> params) {
        return Observable.just(JsonUtil.jsonToObject(EnergyConservationInfo.class,
                ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_icooling_data")));
    }

    @Override
    public Observable<BaseResponse<String>> selectCloudApp(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<Map<String, Object>> cancelUserStaff(Map<String, Object> params) {
        return null;
    }

    /**
     * Any subscribe or unsubscribe is acknowledged with success and null data, and nothing is
     * stored.
     */
    @Override
    public Observable<BaseResponse<Object>> setMessagePushSubscription(String pushType,
            String msgType, int subscribe) {
        return Observable.just(BaseResponse.succeed(null));
    }

    @Override
    public Observable<ResponseBody> deleteCurrentOrganization(String tenantZoneId, String uid, String zoneId) {
        return null;
    }

    /**
     * Only pushType chooses the resource; msgType is ignored. getMessagePushSettingResponse does
     * the lookup and parsing.
     */
    @Override
    public Observable<BaseResponse<EdcmMassageSettingBean>> getMessagePushSetting(String pushType,
            String msgType) {
        return getMessagePushSettingResponse(pushType);
    }

    @Override
    public Observable<BaseResponse<Object>> compileWthClientPackage(BuildTaskParam param) {
        return null;
    }

    /**
     * Starts from ResponseFactory.createResponse(0) and sets the data to true, so the subscription
     * always reads as true.
     */
    @Override
    public Observable<BaseResponse<Boolean>> getMsgSubscription() {
        BaseResponse<Boolean> baseResponse = ResponseFactory.createResponse(0);
        baseResponse.setData(true);
        return Observable.just(baseResponse);
    }

    @Override
    public Observable<retrofit2.Response<ResponseBody>> downloadDrillRecord(String fileType,
            String fileId) {
        return null;
    }

    @Override
    public Observable<WxSettingBean> getWxSettingInfo(String type) {
        return null;
    }

    /**
     * If the resource does not parse, a success response with an empty string is emitted instead,
     * so the stream always carries one non-null item.
     */
    @Override
    public Observable<BaseResponse<String>> getEnvironmentalInfors(Map<String, String> map) {
        String json = ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_envronment");
        BaseResponse<String> envObj = JsonUtil.jsonToObject(new StringResponseType(), json);
        return Observable.just(envObj == null ? BaseResponse.succeed("") : envObj);
    }

    /**
     * Every config check reports true.
     */
    @Override
    public Observable<Boolean> getWxConfig() {
        return Observable.just(true);
    }

    @Override
    public Observable<BaseResponse<MaintenanceBean>> getMaintenanceTotal() {
        return null;
    }

    @Override
    public Observable<List<ATHNotSubscribedAdminBean>> getTransferMembers(String tenantId) {
        return null;
    }

    @Override
    public Observable<ResponseBody> transferTenantRole(ATHTransferRoleRequestParamBean param,
            String zoneId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<VideoPrivilegeBean>> updateVideoPrivilege(boolean authorized) {
        return null;
    }

    @Override
    public Observable<retrofit2.Response<ResponseBody>> downloadBatchKeyDeviceConfig(String version) {
        return null;
    }

    @Override
    public Observable<retrofit2.Response<ResponseBody>> downloadSingleKeyDeviceConfig(String version,
            String type) {
        return null;
    }

    @Override
    public Observable<String> uploadDrillRecord(DrillRecordBean recordBean) {
        return null;
    }

    /**
     * The status filter is ignored; every caller gets the whole drill list from one resource.
     */
    @Override
    public Observable<List<DrillRecordBean>> queryDrillRecord(List<String> status) {
        return Observable.just(JsonUtil.jsonToList(DrillRecordBean.class,
                ExperienceResourceUtils.getLocalizedJson("experience_emergency_drill_list")));
    }

    /**
     * Picks the message list key from the region. Only CN, EU, AP and SA have keys, and any other
     * region leaves the key as the empty string. Paging arguments are ignored, so every page gets
     * the full list. getCountryRegion must not return null, since equals is called on its result.
     */
    @Override
    public Observable<BaseResponse<List<MessageBean>>> getAppMessageList(int pageNo, int pageSize) {
        String region = ExperienceResourceUtils.getCountryRegion();
        String messageJsonStr = "";
        if (region.equals("CN")) {
            messageJsonStr = "serviceMessageList/experience_serviceMessageList_CN";
        } else if (region.equals("EU")) {
            messageJsonStr = "serviceMessageList/experience_serviceMessageList_EU";
        } else if (region.equals("AP")) {
            messageJsonStr = "serviceMessageList/experience_serviceMessageList_AP";
        } else if (region.equals("SA")) {
            messageJsonStr = "serviceMessageList/experience_serviceMessageList_SA";
        }
        return Observable.just(
                JsonUtil.jsonToObject(new MessageListResponseType(), ExperienceResourceUtils.getLocalizedJson(messageJsonStr)));
    }

    /**
     * Instead of data, emits whatever ServiceErrors.errorResult builds for the text "not support".
     */
    @Override
    public Observable<AllMessageResultBean> getAllMessageInfo(int page, int size) {
        return ServiceErrors.errorResult("not support");
    }

    @Override
    public Observable<BaseResponse<VideoPrivilegeBean>> getVideoPrivilege() {
        return null;
    }

    /**
     * Uses the same four-region choice as getAppMessageList, but with the feature block-list keys.
     * The version argument is ignored.
     */
    @Override
    public Observable<BaseResponse<FeatureConfigBean>> getFeatureConfig(String version) {
        String region = ExperienceResourceUtils.getCountryRegion();
        String json = "";
        if (region.equals("CN")) {
            json = "featureBlockList/experience_featureBlocklist_CN";
        } else if (region.equals("EU")) {
            json = "featureBlockList/experience_featureBlocklist_EU";
        } else if (region.equals("AP")) {
            json = "featureBlockList/experience_featureBlocklist_AP";
        } else if (region.equals("SA")) {
            json = "featureBlockList/experience_featureBlocklist_SA";
        }
        return Observable.just(JsonUtil.jsonToObject(new FeatureConfigResponseType(), ExperienceResourceUtils.getLocalizedJson(json)));
    }

    /**
     * Logging is reported as enabled for every dn.
     */
    @Override
    public Observable<BaseResponse<LogEnableBean>> queryLogEnable(String dn) {
        return Observable.just(BaseResponse.succeed(new LogEnableBean(true)));
    }

    @Override
    public Observable<BaseResponse<DeviceCount>> queryDeviceCount() {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<HealthReportBean>>> getHealthReports(String filter) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<String>>> getUnreadReportIds() {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> updateHealthReportReadStatus(Map<String, Object> params) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> getModbusUpsIbox(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<ResourceCheckBean> checkStopServiceResource(String userId) {
        return null;
    }

    @Override
    public Observable<retrofit2.Response<ResponseBody>> exportHealthReportPdf(String reportId) {
        return null;
    }

    @Override
    public Observable<retrofit2.Response<ResponseBody>> downloadMaintenancePlanReport(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> exitCloudApp() {
        return null;
    }

    @Override
    public Observable<BaseResponse<EfficiencyMainBean>> getEfficiencyMainInfo(String dn) {
        return null;
    }

    /**
     * Emits a bean whose url is the literal text "url".
     */
    @Override
    public Observable<WxSettingBean> getWxQrCode() {
        WxSettingBean setting = new WxSettingBean();
        setting.setUrl("url");
        return Observable.just(setting);
    }

    @Override
    public Observable<BaseResponse<Object>> updateEnvId(Map<String, Object> map) {
        return null;
    }

    /**
     * Bind status is always false, whatever the account.
     */
    @Override
    public Observable<WxSettingBean> getWxBindInfo() {
        WxSettingBean setting = new WxSettingBean();
        setting.setBind(false);
        return Observable.just(setting);
    }

    @Override
    public Observable<Object> saveWxSetting(WxSettingBean.WxSettingVo bean) {
        return null;
    }

    /**
     * The name filter is ignored; the whole organization list resource is parsed.
     */
    @Override
    public Observable<BaseResponse<List<OrganizationVoBean>>> getAllOrganizations(String name) {
        return Observable.just(JsonUtil.jsonToObject(new OrganizationListResponseType(),
                ExperienceResourceUtils.getLocalizedJson("experience_agent_list")));
    }

    /**
     * Saving is acknowledged with success and null data; the bean is not kept, so a later
     * getMessagePushSetting still reads the bundled resource.
     */
    @Override
    public Observable<BaseResponse<Object>> saveMessagePushSetting(EdcmMassageSettingBean.MessageSettingInfo bean) {
        return Observable.just(BaseResponse.succeed(null));
    }

    /**
     * Only the DN "FM800" gets the pueNotAvailable resource, and every other DN gets pueEnable. dn
     * must be non-null because equals is called on it.
     */
    @Override
    public Observable<BaseResponse<Boolean>> canShowPue(String dn) {
        return Observable.just(dn.equals("FM800") ? JsonUtil.jsonToObject(new BooleanResponseType(),
                ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_pueNotAvailable")) : JsonUtil.jsonToObject(new BooleanResponseType(),
                ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_pueEnable")));
    }

    /**
     * Reads "dn" from the map and turns null into "" before the lookup, because a switch on a null
     * String throws NullPointerException. An empty key returns a blank DeviceKpiResult without
     * loading anything. For example, "UPS5" maps to deviceDetail/experience_UPS, and a failed
     * parse also falls back to a blank result.
     */
    @Override
    public Observable<DeviceKpiResult> getDeviceKpi(Map<String, String> map) {
        String deviceDN = map.get("dn");
        String json = getDeviceDetailPath(deviceDN == null ? "" : deviceDN);
        if (Kits.isEmptySting(json)) {
            return Observable.just(new DeviceKpiResult());
        }
        DeviceKpiResult kpi = JsonUtil.jsonToObject(DeviceKpiResult.class, ExperienceResourceUtils.getLocalizedJson(json));
        return Observable.just(kpi == null ? new DeviceKpiResult() : kpi);
    }

    /**
     * Parses the composite message resource through CompositeMessageResponseType; nothing filters
     * it.
     */
    @Override
    public Observable<BaseResponse<CompositeMessageBean>> getAppMsgs() {
        return Observable.just(JsonUtil.jsonToObject(new CompositeMessageResponseType(),
                ExperienceResourceUtils.getLocalizedJson("experience_compositeMessageInfo")));
    }

    @Override
    public Observable<BaseResponse<String>> editOrganizationName(String tenantZoneId, EditTenantCondition editTenantCondition) {
        return null;
    }

    /**
     * Emits success with null data for every version.
     */
    @Override
    public Observable<BaseResponse<VersionStatus>> getConfigVersion(String version) {
        return Observable.just(BaseResponse.succeed(null));
    }

    /**
     * The region chooses a pair of keys, one for the top list and one for the full list. filter
     * "common" selects the top list, and any other value, null included, selects the full list,
     * because "common".equals(filter) is null-safe. Example: region EU with filter "common" loads
     * serviceEntryList/experience_serviceTopList_EU.
     */
    @Override
    public Observable<BaseResponse<List<SaasServiceBean>>> getSaasServices(String filter) {
        String region = ExperienceResourceUtils.getCountryRegion();
        String allJson = "";
        String topJson = "";
        if (region.equals("CN")) {
            allJson = "serviceEntryList/experience_serviceAllList_CN";
            topJson = "serviceEntryList/experience_serviceTopList_CN";
        } else if (region.equals("EU")) {
            allJson = "serviceEntryList/experience_serviceAllList_EU";
            topJson = "serviceEntryList/experience_serviceTopList_EU";
        } else if (region.equals("AP")) {
            allJson = "serviceEntryList/experience_serviceAllList_AP";
            topJson = "serviceEntryList/experience_serviceTopList_AP";
        } else if (region.equals("SA")) {
            allJson = "serviceEntryList/experience_serviceAllList_SA";
            topJson = "serviceEntryList/experience_serviceTopList_SA";
        }
        return Observable.just(JsonUtil.jsonToObject(new SaasServiceListResponseType(),
                "common".equals(filter) ? ExperienceResourceUtils.getLocalizedJson(topJson)
                        : ExperienceResourceUtils.getLocalizedJson(allJson)));
    }

    /**
     * group and key are ignored; the config value is always the empty string inside a success
     * response.
     */
    @Override
    public Observable<BaseResponse<EdcmConfigBean>> getNeLogUrl(String group, String key) {
        EdcmConfigBean edcmConfigBean = new EdcmConfigBean();
        edcmConfigBean.setValue("");
        return Observable.just(BaseResponse.succeed(edcmConfigBean));
    }

    @Override
    public Observable<List<DomainManagedBean>> getAncestorList(String dn) {
        return null;
    }

    /**
     * The csn is ignored; every lookup returns success with a null list.
     */
    @Override
    public Observable<BaseResponse<List<WorkOrderDetailBean>>> getTroubleOrder(String csn) {
        return Observable.just(BaseResponse.succeed(null));
    }

    /**
     * The language argument is ignored; localization comes from getLocalizedJson alone.
     */
    @Override
    public Observable<BaseResponse<List<AdvertisementBannerBean>>> getAdvertisement(
            String language) {
        return Observable.just(JsonUtil.jsonToObject(new AdBannerListResponseType(),
                ExperienceResourceUtils.getLocalizedJson("experience_adBannerInfo")));
    }

    /**
     * Gives the same answer as getMessagePushSetting for the same pushType, and msgType is ignored
     * here as well.
     */
    @Override
    public Observable<BaseResponse<EdcmMassageSettingBean>> getMessagePushSettingInfo(
            String pushType, String msgType) {
        return getMessagePushSettingResponse(pushType);
    }

    /**
     * If parsing the efficiency resource yields null, an empty EfficiencyMainNewBean is emitted so
     * subscribers always receive a bean.
     */
    @Override
    public Observable<EfficiencyMainNewBean> canShowBackAllValuePage(String dn) {
        EfficiencyMainNewBean energyBean = JsonUtil.jsonToObject(EfficiencyMainNewBean.class,
                ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_efficience"));
        return Observable.just(energyBean == null ? new EfficiencyMainNewBean() : energyBean);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkCloudUserAccount() {
        return null;
    }

    /**
     * The request body is not read; the reply always comes from the common success resource.
     */
    @Override
    public Observable<BaseResponse<String>> updateMessagePushSetting(
            EdcmMassageSettingBean.MessageSettingInfo requestBody) {
        return Observable.just(JsonUtil.jsonToObject(new StringResponseType(),
                ExperienceResourceUtils.getLocalizedJson("common/experience_common_success")));
    }

    /**
     * Every access request succeeds with an empty string.
     */
    @Override
    public Observable<BaseResponse<String>> accessProximalDevice(
            Map<String, Object> map) {
        return Observable.just(BaseResponse.succeed(""));
    }

    @Override
    public Observable<NvrCamerasBean> getVideoTraffic(String nvrDn) {
        return null;
    }

    @Override
    public Observable<TrafficBean> getRemainData(String dn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> updateZoneAlias(String zoneId, ZoneInfoBean zoneInfoBean) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> updateTokenId(Map<String, String> map) {
        return null;
    }

    /**
     * Only the first DN in the request is checked, so getDns must hold at least one element. For
     * "FM2000" the open or the close resource is chosen by doorOpened, and a reset timer is
     * started if the door is open and none is pending. Any other DN gets an empty bean. Example:
     * remoteOperate at 0 s, then polls at 1 s and 3 s report open, and the first of them starts
     * the timer; a poll at 7 s reports closed.
     */
    @Override
    public Observable<AccessStatusResponseBean> queryReqStatus(AccessStatusRequestBean requestBean) {
        AccessStatusResponseBean statusResponse = new AccessStatusResponseBean();
        // Comparing from the literal side keeps a null first DN from throwing here and simply
        // routes it to the empty response.
        if ("FM2000".equals(requestBean.getDns().get(0))){
            statusResponse = doorOpened ? JsonUtil.jsonToObject(AccessStatusResponseBean.class, ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_accessControl_open"))
                    : JsonUtil.jsonToObject(AccessStatusResponseBean.class, ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_accessControl_close"));
            // an opened door closes itself again after five seconds
            if (doorOpened && subscription == null){
                // doOnNext clears doorOpened where the timer emits, before observeOn, and
                // subscription is cleared afterwards on the Android main thread. In that gap a
                // poll sees the door closed and also cannot start a new timer, because
                // subscription is still set.
                subscription = Observable.timer(5, TimeUnit.SECONDS)
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Throwable {
                                // Resetting the flag makes the next FM2000 poll load the close
                                // resource.
                                doorOpened = false;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long ignore) throws Throwable {
                                // Clearing the handle lets a later open door start a fresh timer.
                                subscription = null;
                            }
                        });
            }
        }
        // Covers a close or open resource that fails to parse, so setRemote below never meets a
        // null.
        if (statusResponse == null){
            statusResponse = new AccessStatusResponseBean();
        }
        // Set after the null guard, so every response, FM2000 or not, carries remote "1".
        statusResponse.setRemote("1");
        return Observable.just(statusResponse);
    }

    /**
     * Which door is asked for is ignored: any request loads the openDoor resource and sets the
     * shared flag, so the next FM2000 status poll reports the door open.
     */
    @Override
    public Observable<AccessControlResponseBean> remoteOperate(AccessControlRequestBean requestBean) {
        AccessControlResponseBean controlResponse = JsonUtil.jsonToObject(AccessControlResponseBean.class, ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_openDoor"));
        // Set before emitting, so a status poll made right after subscribing already sees the door
        // open.
        doorOpened = true;
        return Observable.just(controlResponse == null ? new AccessControlResponseBean() : controlResponse);
    }

    /**
     * Rebuilds devicePathMap, then picks a resource by the query's "dn". The DN "Li" is handled
     * apart from the map, and the request body is never read. A null parse result is replaced by
     * an empty BaseResponse, so one item is always emitted.
     */
    @Override
    public Observable<BaseResponse<UnifyDeviceBean>> reportEKSSignal(Map<String, String> query, List<Map<String, Object>> body) {
        initDevicePathMap();
        String deviceDN = query.get("dn");
        UnifyDeviceResponseType responseType = new UnifyDeviceResponseType();
        BaseResponse<UnifyDeviceBean> baseResponse;
        // Only the presence of the "pageNo" key counts, not its value. With it, "Li" loads the
        // real-time resource; without it, "Li" loads the smartLi resource.
        boolean isRealTime = query.containsKey("pageNo");
        if ("Li".equals(deviceDN)) {
            baseResponse = isRealTime ?
                    JsonUtil.jsonToObject(responseType, ExperienceResourceUtils.getLocalizedJson("unifyDevice/experience_unifyDevice_liRealTime"))
                    : JsonUtil.jsonToObject(responseType, ExperienceResourceUtils.getLocalizedJson("unifyDevice/experience_unifyDevice_smartLi"));
        } else {
            // Example: "UPS5" gives unifyDevice/experience_unifyDevice_ups, and "FM800" shares the
            // FM2000 resource.
            String jsonPath = devicePathMap.get(deviceDN);
            String json = ExperienceResourceUtils.getLocalizedJson(jsonPath);
            baseResponse = JsonUtil.jsonToObject(responseType, json);
        }
        return Observable.just(baseResponse == null ? new BaseResponse<>() : baseResponse);
    }

    /**
     * Safe to call repeatedly, because each put overwrites an identical pair. Several DNs share
     * one resource: FM2000 and FM800, UPS2 and UPS5, NetCol and General_NetCol.
     */
    public final void initDevicePathMap() {
        devicePathMap.put("NetCol", "unifyDevice/experience_unifyDevice_sub_netCol");
        devicePathMap.put("ECC", "unifyDevice/experience_unifyDevice_sub_ecc");
        devicePathMap.put("General_gas", "unifyDevice/experience_unifyDevice_sub_gas");
        devicePathMap.put("General_smartMeter", "unifyDevice/experience_unifyDevice_sub_smartMeter");
        devicePathMap.put("General_smoke", "unifyDevice/experience_unifyDevice_sub_smoke");
        devicePathMap.put("General_tempHum", "unifyDevice/experience_unifyDevice_sub_tempHum");
        devicePathMap.put("General_water", "unifyDevice/experience_unifyDevice_sub_water");
        devicePathMap.put("General_BMOOCS", "unifyDevice/experience_unifyDevice_sub_BMOOCS");
        devicePathMap.put("General_smartLi", "unifyDevice/experience_unifyDevice_sub_smartLi");
        devicePathMap.put("General_NetCol", "unifyDevice/experience_unifyDevice_sub_netCol");
        devicePathMap.put("Power_ECC", "unifyDevice/experience_unifyDevice_sub_power_ecc");
        devicePathMap.put("Power_IT_cabinet_1", "unifyDevice/experience_unifyDevice_sub_power_IT_cabinet_1");
        devicePathMap.put("Power_IT_cabinet_2", "unifyDevice/experience_unifyDevice_sub_power_IT_cabinet_2");
        devicePathMap.put("Power_mains_cabinet", "unifyDevice/experience_unifyDevice_sub_power_mains_cabinet");
        devicePathMap.put("Power_genst_cabinet", "unifyDevice/experience_unifyDevice_sub_power_genst_cabinet");
        devicePathMap.put("Power_maintenance_cabinet", "unifyDevice/experience_unifyDevice_sub_power_maintenance_cabinet");
        devicePathMap.put("Power_test_cabinet", "unifyDevice/experience_unifyDevice_sub_power_test_cabinet");
        devicePathMap.put("Power_mains_input_cabinet", "unifyDevice/experience_unifyDevice_sub_power_mains_input_cabinet");
        devicePathMap.put("Power_IT_maintenance_cabinet", "unifyDevice/experience_unifyDevice_sub_power_IT_maintenance_cabinet");
        devicePathMap.put("liDianGui", "unifyDevice/experience_unifyDevice_liDianGui");
        devicePathMap.put("FM2000", "unifyDevice/experience_unifyDevice_fm2000");
        devicePathMap.put("FM800", "unifyDevice/experience_unifyDevice_fm2000");
        devicePathMap.put("smartLi", "unifyDevice/experience_unifyDevice_smartLi");
        devicePathMap.put("ehu", "unifyDevice/experience_unifyDevice_ehu");
        devicePathMap.put("FusionPower6000", "unifyDevice/experience_unifyDevice_power");
        devicePathMap.put("UPS2", "unifyDevice/experience_unifyDevice_ups");
        devicePathMap.put("UPS5", "unifyDevice/experience_unifyDevice_ups");
        devicePathMap.put("UPS0", "unifyDevice/experience_unifyDevice_sub_fm2000_ups");
    }

    /**
     * Maps a push type to its settings resource. "organization" points to a top-level key outside
     * the notification folder. An unknown type returns "", which getMessagePushSettingResponse
     * turns into a failed response. pushType must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    public final String getNotificationPath(String pushType) {
        String filePath = "";
        switch (pushType) {
            case "Email":
                filePath = "notification/experience_notification_email";
                break;
            case "SMS":
                filePath = "notification/experience_notification_sms";
                break;
            case "organization":
                filePath = "experience_agent_setting";
                break;
            case "alarmCall":
                filePath = "notification/experience_notification_phone";
                break;
            case "callHome":
                filePath = "notification/experience_notification_callhome";
                break;
            case "APP":
                filePath = "notification/experience_notification_system";
                break;
            default:
        }
        return filePath;
    }

    /**
     * Only four UPS-style DNs have detail resources, and General_UPS, UPS2 and UPS5 share one of
     * them. Every other DN returns "". A null DN would throw from the switch, which is why
     * getDeviceKpi replaces null with "" first.
     */
    public final String getDeviceDetailPath(String dn) {
        String filePath = "";
        switch (dn) {
            case "General_UPS":
            case "UPS2":
            case "UPS5":
                filePath = "deviceDetail/experience_UPS";
                break;
            case "Power_IT_UPS5000_1":
                filePath = "deviceDetail/experience_sub_power_IT_ups5000_1";
                break;
            case "Power_UPS5000":
                filePath = "deviceDetail/experience_sub_power_ups5000";
                break;
            case "Power_IT_UPS5000_2":
                filePath = "deviceDetail/experience_sub_power_IT_ups5000_2";
                break;
            default:
                filePath = "";
        }
        return filePath;
    }

    /**
     * An unknown push type short-circuits to BaseResponse.fail() without touching resources.
     * Otherwise the resource is parsed and emitted as parsed. Example: "SMS" loads
     * notification/experience_notification_sms, while "WeChat" fails at once.
     */
    public final Observable<BaseResponse<EdcmMassageSettingBean>> getMessagePushSettingResponse(String pushType) {
        String filePath = getNotificationPath(pushType);
        if (Kits.isEmptySting(filePath)) {
            return Observable.just(BaseResponse.fail());
        }

        MassageSettingResponseType responseType = new MassageSettingResponseType();
        String json = ExperienceResourceUtils.getLocalizedJson(filePath);
        BaseResponse<EdcmMassageSettingBean> settingBean = JsonUtil.jsonToObject(responseType, json);
        return Observable.just(settingBean);
    }

    /**
     * Each empty subclass here names a full parameterized BaseResponse type in its superclass
     * declaration, which Java keeps at runtime despite erasure. Instances are passed to
     * JsonUtil.jsonToObject in place of a Class. This one serves getEnvironmentalInfors and
     * updateMessagePushSetting.
     */
    public static class StringResponseType extends
            BaseTypeReference<BaseResponse<String>> {
    }

    /**
     * Parsing type for both PUE resources read by canShowPue.
     */
    public static class BooleanResponseType extends
            BaseTypeReference<BaseResponse<Boolean>> {
    }

    /**
     * Parsing type for the region-specific message lists in getAppMessageList.
     */
    public static class MessageListResponseType extends
            BaseTypeReference<BaseResponse<List<MessageBean>>> {
    }

    /**
     * Parsing type for the organization list read by getAllOrganizations.
     */
    public static class OrganizationListResponseType extends
            BaseTypeReference<BaseResponse<List<OrganizationVoBean>>> {
    }

    /**
     * Parsing type for the composite message resource read by getAppMsgs.
     */
    public static class CompositeMessageResponseType extends
            BaseTypeReference<BaseResponse<CompositeMessageBean>> {
    }

    /**
     * Parsing type shared by the top and full service lists in getSaasServices.
     */
    public static class SaasServiceListResponseType extends
            BaseTypeReference<BaseResponse<List<SaasServiceBean>>> {
    }

    /**
     * Parsing type for the region-specific block lists in getFeatureConfig.
     */
    public static class FeatureConfigResponseType extends
            BaseTypeReference<BaseResponse<FeatureConfigBean>> {
    }

    /**
     * Parsing type for the banner resource read by getAdvertisement.
     */
    public static class AdBannerListResponseType extends
            BaseTypeReference<BaseResponse<List<AdvertisementBannerBean>>> {
    }

    /**
     * Parsing type used by getMessagePushSettingResponse for every notification resource.
     */
    public static class MassageSettingResponseType extends
            BaseTypeReference<BaseResponse<EdcmMassageSettingBean>> {
    }

    /**
     * Parsing type for every resource reportEKSSignal loads, the "Li" ones included.
     */
    public static class UnifyDeviceResponseType extends
            BaseTypeReference<BaseResponse<UnifyDeviceBean>> {
    }
}
