/*
 * Stands in for the network-backed SaasApiImpl by overriding its calls with canned results that
 * need no server. Many overrides wrap a fixed value in Observable.just. A few parse JSON text
 * fetched from ExperienceResourceUtils.getEdcmJson by key, using JsonUtil and one of the nested
 * type-reference classes. The class keeps no state of its own, so calls can happen in any order
 * and give the same result each time. The constructor only hands the connector to the superclass.
 */
package app.account.api;

import alarm.ElvomexServiceConnector;
import alarm.SaasApiImpl;
import app.viewmodel.ResponseFactory;
import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.saas.bean.ATHNotSubscribedAdminBean;
import com.velrotia.app.platform.saas.bean.AcBean;
import com.velrotia.app.platform.saas.bean.AiSwitchInfo;
import com.velrotia.app.platform.saas.bean.BuildTaskParam;
import com.velrotia.app.platform.saas.bean.CreateSiteParams;
import com.velrotia.app.platform.saas.bean.DeviceCount;
import com.velrotia.app.platform.saas.bean.DomainManagedBean;
import com.velrotia.app.platform.saas.bean.DrillRecordBean;
import com.velrotia.app.platform.saas.bean.EdcmMassageSettingBean;
import com.velrotia.app.platform.saas.bean.EditTenantCondition;
import com.velrotia.app.platform.saas.bean.EfficiencyMainBean;
import com.velrotia.app.platform.saas.bean.EfficiencySubBean;
import com.velrotia.app.platform.saas.bean.EnergySavingParams;
import com.velrotia.app.platform.saas.bean.FeatureConfigBean;
import com.velrotia.app.platform.saas.bean.HealthReportBean;
import com.velrotia.app.platform.saas.bean.MaintenanceBean;
import com.velrotia.app.platform.saas.bean.MessageBean;
import com.velrotia.app.platform.saas.bean.ModuleStatusInfo;
import com.velrotia.app.platform.saas.bean.NvrCamerasBean;
import com.velrotia.app.platform.saas.bean.PueData;
import com.velrotia.app.platform.saas.bean.ResourceCheckBean;
import com.velrotia.app.platform.saas.bean.TrafficBean;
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
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 描述:  SaasApi体验版实现类
 */
public class SaasApiStub extends SaasApiImpl {
    /**
     * The connector is passed straight to SaasApiImpl; none of the overrides shown here read it.
     */
    public SaasApiStub(ElvomexServiceConnector elvomexServiceConnector) {
        super(elvomexServiceConnector);
    }

    @Override
    public Observable<List<MessageBean>> listUnreadMessages() {
        // The JSON for the key "unread" is parsed into a List<MessageBean>, with
        // MessageListTypeReference supplying that generic target type. Observable.just emits this
        // one list and then completes.
        return Observable.just(JsonUtil.jsonToObject(new MessageListTypeReference(), ExperienceResourceUtils.getEdcmJson("unread")));
    }

    @Override
    public Observable<BaseResponse<String>> getSignedUrl(String key, String urlType, String siteId, boolean isUpload) {
        return null;
    }

    @Override
    public Observable<String> generateUrl(String fileName, String savePath, String loginPeople, boolean isExportDevice) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkSubscription(String key) {
        // Subscription is reported only for the exact, case-sensitive key "FM2000", so "fm2000"
        // yields false. The key must not be null, because equals is called on it before the
        // Observable is built.
        return Observable.just(BaseResponse.succeed(key.equals("FM2000")));
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkPermission() {
        // Permission is always reported as not granted, whatever the caller's state.
        return Observable.just(BaseResponse.succeed(false));
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkAuthStatus() {
        return Observable.just(BaseResponse.succeed(true));
    }

    @Override
    public Observable<BaseResponse<List<String>>> listSiteCodes() {
        // Returns exactly one site code, "1", in an immutable singleton list.
        return Observable.just(BaseResponse.succeed(Collections.singletonList("1")));
    }

    @Override
    public Observable<BaseResponse<String>> getSiteToken() {
        return Observable.just(BaseResponse.succeed("url"));
    }

    @Override
    public Observable<BaseResponse<VersionStatus>> getVersionStatus(String id) {
        // The response counts as a success but carries no VersionStatus, so readers of getData get
        // null for any id.
        return Observable.just(BaseResponse.succeed(null));
    }

    @Override
    public Observable<BaseResponse<String>> getServerTime() {
        // Gives a failed response with no time value, so this method never supplies a server time.
        return Observable.just(BaseResponse.fail());
    }

    @Override
    public Observable<PueData> getPueData(EnergySavingParams params) {
        // The PueData is built with its no-argument constructor, and the params are ignored.
        return Observable.just(new PueData());
    }

    @Override
    public Observable<VideoLiveBean> getVideoLive(String dn, int ptzFlag) {
        return null;
    }

    @Override
    public Observable<Response<ResponseBody>> getVideoStream(String urlStr) {
        return null;
    }

    @Override
    public Observable<Response<ResponseBody>> downloadVideoSnapshot(String version, String type) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> fetchSiteInfo(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkAvailability() {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> bindDomain(String mosIp, String accessType) {
        // Both arguments are ignored, and the binding is always reported as successful.
        return Observable.just(BaseResponse.succeed(true));
    }

    @Override
    public Observable<BaseResponse<Boolean>> isServiceEnabled() {
        // Unlike its neighbours, this response comes from ResponseFactory.createResponse(0), and
        // its data is set to true afterwards rather than through BaseResponse.succeed.
        BaseResponse<Boolean> aTrue = ResponseFactory.createResponse(0);
        aTrue.setData(true);
        return Observable.just(aTrue);
    }

    @Override
    public Observable<BaseResponse<String>> createSite(CreateSiteParams params, String uri, String appToken,
        String ssid) {
        // Site creation always succeeds with an empty string as data; none of the four arguments
        // is read.
        return Observable.just(BaseResponse.succeed(""));
    }

    @Override
    public Observable<BaseResponse<String>> editTenant(String tenantId, EditTenantCondition params) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> updateSite(CreateSiteParams params) {
        // Built with the three-argument BaseResponse constructor, passing 0, an empty message and
        // null data.
        return Observable.just(new BaseResponse<>(0, "", null));
    }

    @Override
    public Observable<BaseResponse<String>> updateZone(String zoneId, ZoneInfoBean bean) {
        return null;
    }

    @Override
    public Observable<String> saveDrillRecord(DrillRecordBean bean) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<EfficiencySubBean>>> listEfficiencySub(Map<String, String> params) {
        // Succeeds with a new, empty, mutable list, so callers can iterate over it without getting
        // any rows.
        return Observable.just(BaseResponse.succeed(new ArrayList<>()));
    }

    @Override
    public Observable<BaseResponse<Object>> uploadData(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> buildTask(BuildTaskParam buildTaskParam) {
        // The task parameters are ignored, and an empty string is returned as successful data.
        return Observable.just(BaseResponse.succeed(""));
    }

    @Override
    public Observable<BaseResponse<List<WorkOrderDetailBean>>> listWorkOrderDetails(String omCode) {
        // Data is null rather than an empty list, so code that reads the result must handle a null
        // list.
        return Observable.just(BaseResponse.succeed(null));
    }

    @Override
    public Observable<BaseResponse<List<ZoneInfoBean>>> listZoneInfos() {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> updateSiteIds(String userId, List<Integer> siteIds) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> exportSiteNames(List<String> siteIds, String sortField) {
        // Exporting always fails, whatever site ids or sort field are given.
        return Observable.just(BaseResponse.fail());
    }

    @Override
    public Observable<BaseResponse<DeviceCount>> getDeviceCount() {
        // Parses the JSON for the key "deviceCount" with DeviceCountTypeReference, then wraps the
        // parsed bean in a succeeding response.
        DeviceCount deviceCount = JsonUtil.jsonToObject(new DeviceCountTypeReference(),
            ExperienceResourceUtils.getEdcmJson("deviceCount"));
        return Observable.just(BaseResponse.succeed(deviceCount));
    }

    @Override
    public Observable<BaseResponse<List<DomainNode>>> listDomainNodes(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable<List<DomainManagedBean>> listDomainManaged(String tenantId) {
        // Only the third element gets a dn, "123"; the first two stay default-constructed. The
        // tenantId is ignored.
        DomainManagedBean domainBean = new DomainManagedBean();
        domainBean.setDn("123");
        // Arrays.asList returns a fixed-size list, so calling add or remove on the emitted list
        // throws UnsupportedOperationException.
        return Observable.just(Arrays.asList(new DomainManagedBean(), new DomainManagedBean(), domainBean));
    }

    @Override
    public Observable<BaseResponse<EfficiencyMainBean>> getEfficiencyMain(String siteDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<VideoPrivilegeBean>> getVideoPrivilege(boolean siteDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> resetMessageSetting(EdcmMassageSettingBean.MessageSettingInfo settingInfo) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> saveMessageSetting(EdcmMassageSettingBean.MessageSettingInfo settingInfo) {
        // The settings passed in are discarded, and the response is a success with null data.
        return Observable.just(BaseResponse.succeed(null));
    }

    @Override
    public Observable<BaseResponse<Object>> deleteTenant(String messageId) {
        // Deleting always succeeds with empty string data, whatever id is passed.
        return Observable.just(BaseResponse.succeed(""));
    }

    @Override
    public Observable<BaseResponse<WxSettingBean.WxSettingVo>> getWxSetting(String settingType) {
        // The settings lookup always fails, so no WxSettingVo is ever produced for any
        // settingType.
        return Observable.just(BaseResponse.fail());
    }

    @Override
    public Observable<BaseResponse<Object>> saveWxSetting(WxSettingBean.WxSettingVo wxSettingVo) {
        // Saving these settings always fails, and the argument is ignored.
        return Observable.just(BaseResponse.fail());
    }

    @Override
    public Observable<NvrCamerasBean> getNvrCameras(String nvr) {
        return null;
    }

    @Override
    public Observable<VideoCamerasArrayBean> getVideoCameras(String nvrDn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<VideoPrivilegeBean>> getVideoPrivileges() {
        return null;
    }

    @Override
    public Observable<VideoResultBean<Boolean>> checkVideoStream(String mosIp, int accessType) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkVideoSupport(String ip) {
        // Video support is reported as available for any ip.
        return Observable.just(BaseResponse.succeed(true));
    }

    @Override
    public Observable<BaseResponse<Object>> removeDevices(List<String> sites, String uid) {
        // Device removal always fails, whatever the site list or uid.
        return Observable.just(BaseResponse.fail());
    }

    /**
     * Target type for getDeviceCount, which passes it to JsonUtil.jsonToObject so the
     * "deviceCount" JSON is read as a DeviceCount.
     */
    public static class DeviceCountTypeReference extends BaseTypeReference<DeviceCount> {
    }

    /**
     * Lets listUnreadMessages parse its JSON as a List<MessageBean>.
     */
    public static class MessageListTypeReference extends BaseTypeReference<List<MessageBean>> {
    }

    public static class FeatureConfigTypeReference extends BaseTypeReference<FeatureConfigBean> {
    }

    @Override
    public Observable<ResponseBody> downloadFile(String siteIds, String fileType, String format, String id) {
        return null;
    }

    @Override
    public Observable<AiSwitchInfo> getAiSwitch(String dn, int enable) {
        // Reports a successful switch with an empty message list; neither dn nor the enable value
        // changes the result.
        AiSwitchInfo bean = new AiSwitchInfo();
        bean.setSuccess(true);
        bean.setMessage(new ArrayList<>());
        return Observable.just(bean);
    }

    /**
     * Lets listHealthReports parse its JSON as a List<HealthReportBean>.
     */
    public static class HealthReportTypeReference extends BaseTypeReference<List<HealthReportBean>> {
    }

    @Override
    public Observable<BaseResponse<List<HealthReportBean>>> listHealthReports(String commonTime) {
        // The key "healthyReportList" picks the JSON, and commonTime is ignored, so every period
        // returns the same reports.
        List<HealthReportBean> reportBeans = JsonUtil.jsonToObject(new HealthReportTypeReference(),
            ExperienceResourceUtils.getEdcmJson("healthyReportList"));
        return Observable.just(BaseResponse.succeed(reportBeans));
    }

    @Override
    public Observable<ResponseBody> downloadLog(String logType, String time) {
        return null;
    }

    @Override
    public Observable<TrafficBean> getTraffic(String id) {
        return null;
    }

    @Override
    public Observable<AcBean> getAcInfo(String dn) {
        AcBean acBean = new AcBean();
        // Both flags take the same value: 1 when dn is exactly "FM2000" and 0 otherwise, so "AC01"
        // sets both to 0. A null dn throws before any bean is emitted.
        int type = dn.equals("FM2000") ? 1 : 0;
        acBean.setFirstOpen(type);
        acBean.setSupportiCooling(type);
        return Observable.just(acBean);
    }

    @Override
    public Observable<ModuleStatusInfo> getModuleStatus(String dn) {
        ModuleStatusInfo moduleStatusInfo = new ModuleStatusInfo();
        // Every dn gets the same status: the AI-mode flag is set to 1 and the error message to an
        // empty string.
        moduleStatusInfo.setIsAiMode(1);
        moduleStatusInfo.setErrorMsg("");
        return Observable.just(moduleStatusInfo);
    }

    @Override
    public Observable<BaseResponse<MaintenanceBean>> getMaintenance() {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<ATHNotSubscribedAdminBean>>> listNotSubscribedAdmins(String adminId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> initState() {
        // Initialisation always reports failure.
        return Observable.just(BaseResponse.fail());
    }

    @Override
    public Observable<BaseResponse<ResourceCheckBean>> checkResource(String userId) {
        // The resource check always fails for any userId, so no ResourceCheckBean is returned.
        return Observable.just(BaseResponse.fail());
    }
}
