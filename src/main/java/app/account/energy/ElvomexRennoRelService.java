/*
 * Implements RennoRelApi on top of a MemberApi created from the Elvomex connector. Most calls send
 * one request. Where the answer is a RennoRelBaseResponseBean, safeConvert turns it into a
 * BaseResponse; list answers go through ListResponseFunction. saveApplicationBean stores the
 * current application in applicationBean, and that application supplies the zone and instance ids
 * for member, permission and resource calls. Until one is saved, getCurrentApplication returns an
 * empty bean. Role lists are narrowed by app id, and when the subscribe chain errors, subscribing
 * falls back to a lookup in the full application list.
 */
package app.account.energy;

import androidx.annotation.NonNull;

import alarm.ElvomexServiceConnector;

import app.account.remote.MemberApi;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.iot.signal.RetryPolicy;
import app.log.AppLogger;
import app.monitor.ups.ResponseFactory;
import app.rennorel.RennoRelApi;
import app.viewmodel.FailResponseSupplier;
import app.viewmodel.ListResponseFunction;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.rennorel.bean.ApplicationBean;
import com.velrotia.app.platform.rennorel.bean.InviteGuideBean;
import com.velrotia.app.platform.rennorel.bean.InviteeInfoBean;
import com.velrotia.app.platform.rennorel.bean.MemberBean;
import com.velrotia.app.platform.rennorel.bean.MemberInfoBean;
import com.velrotia.app.platform.rennorel.bean.PermissionReqBean;
import com.velrotia.app.platform.rennorel.bean.PermissionsBean;
import com.velrotia.app.platform.rennorel.bean.ResourcesBean;
import com.velrotia.app.platform.rennorel.bean.RulesBean;
import com.velrotia.app.platform.rennorel.bean.SubscribeAppBean;
import com.velrotia.app.platform.usermanager.bean.UserUpdateBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * x云平台实现类
 *
 */
public class ElvomexRennoRelService implements RennoRelApi {
    public static final String TAG = "ElvomexRennoRelService";
    /**
     * Role names kept by filterRules when the current appId is "synerel-public". Matching is
     * exact and case-sensitive, so any other role name is dropped from the list.
     */
    public static final HashSet<String> ALLOWED_ROLE_NAMES = new HashSet<>(Arrays.asList(
            "dpcloud.publiccharge.role.maintenance", //运维
            "dpcloud.publiccharge.role.visitor", //联络人
            "dpcloud.publiccharge.role.tenant.admin", //管理员

    "dpcloud.publiccharge.role.siteEngineer", //地区工程师
    "dpcloud.publiccharge.role.siteEngineer.huawei", //地区工程师
    "dpcloud.publiccharge.role.deviceMonitor.huawei", // 地区设备监控
    "dpcloud.publiccharge.role.deviceOM.huawei", // 地区设备运维
    "dpcloud.publiccharge.role.operationSupporter.huawei" // 运维支持专员
    ));
    /**
     * Each request this class sends goes through this MemberApi, created once in the constructor.
     */
    public final MemberApi rennoRelApi;

    public final ElvomexServiceConnector serviceConnector;

    /**
     * The current application. saveApplicationBean sets it, and getCurrentApplication and
     * queryMember read it. It stays null until it is set.
     */
    public ApplicationBean applicationBean;

    public ElvomexRennoRelService(ElvomexServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
        this.rennoRelApi = serviceConnector.createService(MemberApi.class);
    }

    /**
     * Fetches the whole application list and picks the first entry whose id equals applicationId.
     * Objects.equals is used, so two null ids match. With no match, the FailResponseSupplier
     * result is returned instead of an error.
     */
    public final Observable<BaseResponse<ApplicationBean>> queryOneApplication(String applicationId) {
        return rennoRelApi.listAllApplications()
                .map(list -> list.stream().filter(app -> Objects.equals(app.getId(), applicationId))
                        .findFirst()
                        .map(BaseResponse::succeed)
                        .orElseGet(new FailResponseSupplier()));
    }

    public final Observable<RennoRelBaseResponseBean<RulesBean>> fetchRulesPage() {
        // Both branches ask with 0 and 100. The "charge_one" connect type uses listRoles with an
        // extra true flag; every other type uses the paged list.
        return ServiceFacade.isConnectType("charge_one")
                ? rennoRelApi.listRoles(0, 100, true)
                : rennoRelApi.listRolesPaged(0, 100);
    }

    /**
     * Every RennoRel answer is turned into the app's BaseResponse the same way: code, message and
     * payload carried over.
     */
    public static <T> Observable<BaseResponse<T>> safeConvert(RennoRelBaseResponseBean<T> bean) {
        return Observable.just(bean.convertBaseResponse());
    }

    /**
     * Checks for exact, case-sensitive membership in ALLOWED_ROLE_NAMES; a null role name is not
     * in the set.
     */
    public static boolean isPresetRole(RulesBean.ListBean rule) {
        return ALLOWED_ROLE_NAMES.contains(rule.getRoleName());
    }

    /**
     * A detail without a jumper URL is not usable yet: the null makes the map step fail, so the
     * retry policy of fetchAppDetail asks again.
     */
    public static ApplicationBean nullIfNoJumperUrlSafe(ApplicationBean bean) {
        return Kits.isEmptySting(bean.getJumperUrl()) ? null : bean;
    }

    public final Observable<BaseResponse<ApplicationBean>> fetchAppDetail(String appId) {
        // retryWhen subscribes to the whole chain again, request included, as the default retry
        // policy decides. An error in either mapper therefore also leads to a new detail request.
        return rennoRelApi.getApplicationDetail(appId)
                .map(new ApplicationBeanYMapper())
                .map(new ApplicationBeanSucceedMapper())
                .retryWhen(RetryPolicy.createDefaultRetry());
    }

    @Override
    public Observable<BaseResponse<List<ApplicationBean>>> queryApplications() {
        return rennoRelApi.listAllApplications().map(new ListResponseFunction());
    }

    @Override
    public Observable<BaseResponse<MemberBean>> queryMember(Map<String, Object> param) {
        // Changes the caller's map in place: tenantZoneId is added from the saved application.
        // Nothing is added when no application is saved or param is null.
        ApplicationBean zoneId = applicationBean;
        if (zoneId != null && param != null) {
            param.put("tenantZoneId", zoneId.getZoneId());
        }
        return rennoRelApi.queryMembers(param)
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<String>> queryMemberPage(int userId, int userGroupId, String tenantZoneId) {
        return rennoRelApi.deleteMember(userId, userGroupId, tenantZoneId)
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<String>> setInviteEnabled(boolean accept, String payload) {
        return rennoRelApi.verifyInvitation(accept, payload);
    }

    @Override
    public Observable<BaseResponse<List<InviteGuideBean>>> queryInviteGuides() {
        return rennoRelApi.getTenantInviteGuides();
    }

    @Override
    public Observable<BaseResponse<String>> updateUser(int userId, UserUpdateBean userUpdateBean) {
        return rennoRelApi.updateMemberRoles(userId, userUpdateBean)
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<MemberInfoBean>> queryMemberInfo(int userId, String tenantZoneId) {
        return rennoRelApi.getMemberInfo(userId, tenantZoneId)
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<String>> deleteMember(String tenantZoneId) {
        return rennoRelApi.getTenantAdmin(tenantZoneId);
    }

    @Override
    public Observable<BaseResponse<String>> updateUserGroup(int userId,
        String tenantZoneId, MemberInfoBean.UserGroupBean memberInfoBean) {
        return rennoRelApi.updateMemberGroup(userId, tenantZoneId, memberInfoBean)
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<List<Integer>>> queryAppIds() {
        return rennoRelApi.listTenantFollowers().flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<List<ApplicationBean>>> querySubscribedApps() {
        return rennoRelApi.listMyApplications().map(new ListResponseFunction());
    }

    @Override
    public Observable<BaseResponse<String>> queryInviteCode() {
        return rennoRelApi.getAreaList();
    }

    @Override
    public Observable<BaseResponse<String>> sendInvite(InviteeInfoBean info) {
        return rennoRelApi.inviteMember(info)
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<ApplicationBean>> subscribeApp(ApplicationBean appBean,
        SubscribeAppBean subscribeAppBean) {
        // A true settlement answer loads the application detail; false gives the error response
        // -1. Any error in the chain is replaced by a lookup of the app by id in the full list,
        // and the caller gets that lookup's result instead of the error.
        return rennoRelApi.oneClickSettlement(subscribeAppBean)
                .flatMap(isSubscribed -> fetchAppIfSubscribed(appBean, isSubscribed))
                .onErrorResumeNext(throwable -> fallbackToQueryApp(appBean, throwable));
    }

    @Override
    public Observable<BaseResponse<PermissionsBean>> queryPermissions(String tenantZoneI, int userId) {
        // With no saved application, the empty bean's instance id is sent.
        return rennoRelApi.queryPolicyRules(tenantZoneI, getCurrentApplication().getInstanceId(),
                "USER", userId)
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<String>> removeInvite(int userId) {
        return rennoRelApi.getUserType(userId, getCurrentApplication().getZoneId())
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    public final boolean saveApplicationBean(ApplicationBean applicationBean) {
        // The field is set before the connector check, so it changes even when false is returned.
        this.applicationBean = applicationBean;
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        if (serviceConnector == null) {
            AppLogger.error(TAG, "setApplicationBean serviceConnector is null");
            return false;
        }
        // Zone id and jumper URL are copied into the connection's own application bean, if it has
        // one, so both copies agree. false comes only from a missing connector.
        ApplicationBean data = serviceConnector.getConnParam().getApplicationBean();
        if (data != null) {
            data.setZoneId(applicationBean.getZoneId());
            data.setJumperUrl(applicationBean.getJumperUrl());
        }
        return true;
    }

    @Override
    public Observable<BaseResponse<RulesBean>> queryRules() {
        // Filtering runs after conversion, so it works on the BaseResponse payload.
        return fetchRulesPage()
                .flatMap(ElvomexRennoRelService::safeConvert)
                .flatMap(response -> filterRules(response));
    }

    // Narrows the role list depending on the current application.
    public final ObservableSource filterRules(BaseResponse response) throws Throwable {
        // Changes the payload list in place. For "synerel-public" only preset roles stay. For
        // "dmaas" only the first two roles stay, so roles A, B, C, D become A, B. Other apps, and
        // empty or missing lists, pass unchanged. getCurrentApplication never returns null, so
        // with no saved application neither app id matches.
        RulesBean data = (RulesBean) response.getData();
        if (data != null && !Kits.isEmpty(data.getList())) {
            ApplicationBean bean = getCurrentApplication();
            if ("synerel-public".equals(bean.getAppId())) {
                data.setList(data.getList().stream()
                        .filter(ElvomexRennoRelService::isPresetRole)
                        .collect(Collectors.toList()));
            } else if ("dmaas".equals(bean.getAppId())) {
                data.setList(data.getList().stream().limit(2L).collect(Collectors.toList()));
            }
        }
        return Observable.just(response);
    }

    @Override
    public Observable<BaseResponse<String>> unsubscribeApp(ApplicationBean applicationBean) {
        // The connector's retrofit is reset and then given zone, app, scene, instance and client
        // id headers taken from applicationBean, before that bean is saved as the current
        // application.
        serviceConnector.getRetrofit().reset();
        serviceConnector.getRetrofit().putHeader("zone-id", applicationBean.getZoneId());
        serviceConnector.getRetrofit().putHeader("app-id", applicationBean.getAppId());
        serviceConnector.getRetrofit().putHeader("x-context-scene", "oc-scene");
        serviceConnector.getRetrofit().putHeader("instance-id", applicationBean.getInstanceId());
        serviceConnector.getRetrofit().putHeader("appClientId", DeviceUtils.getClientId());
        // The answer depends only on whether a connector exists: success with "" or a plain fail.
        if (saveApplicationBean(applicationBean)) {
            return Observable.just(BaseResponse.succeed(""));
        }
        return Observable.just(BaseResponse.fail());
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkPermission(int userId, String tenantZoneId) {
        return rennoRelApi.checkIfAdmin(userId).flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<Boolean> isFeatureEnabled() {
        // Only puts the client id header; the answer is true in every case.
        serviceConnector.getRetrofit().putHeader("appClientId", DeviceUtils.getClientId());
        return Observable.just(true);
    }

    @NonNull
    @Override
    public ApplicationBean getCurrentApplication() {
        // Reads the field into a local once. The empty bean is returned but not stored, so the
        // field stays null until an application is saved.
        ApplicationBean applicationBean = this.applicationBean;
        return applicationBean == null ? new ApplicationBean() : applicationBean;
    }

    @Override
    public Observable<BaseResponse<Object>> reviewPermission(String tenantZoneId, int userId,
        PermissionReqBean permissionReqBean) {
        return rennoRelApi.updatePolicyRule(
                tenantZoneId, getCurrentApplication().getInstanceId(),
                "USER", userId, permissionReqBean)
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<Object>> applyPermission(int policyRuleId, String tenantZoneId,
        PermissionReqBean permissionReqBean) {
        // applicationId1 takes the first listed user's id, parsed by Kits.parseInt. It stays 0
        // when there is no request bean or no users.
        int applicationId1 = 0;
        if (permissionReqBean != null && !Kits.isEmpty(permissionReqBean.getUsers())) {
            applicationId1 = Kits.parseInt(permissionReqBean.getUsers().get(0).getId());
        }
        // -1 routes to reviewPermission, which calls updatePolicyRule without a rule id. Example:
        // a first user id of "42" with policyRuleId 7 sends updatePolicyRuleById(7, tenantZoneId,
        // instanceId, "USER", 42, permissionReqBean).
        if (policyRuleId == -1) {
            return reviewPermission(tenantZoneId, applicationId1, permissionReqBean);
        }
        return rennoRelApi
                .updatePolicyRuleById(policyRuleId, tenantZoneId,
                        getCurrentApplication().getInstanceId(),
                        "USER", applicationId1, permissionReqBean)
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    @Override
    public Observable<BaseResponse<ResourcesBean>> queryResources(String tenantZoneI) {
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        String tenantId = tenantZoneI;
        // An empty zone id is replaced by the zone id of the connection's application bean.
        // Without a connector, the empty value is sent as it is.
        if (serviceConnector != null && Kits.isEmptySting(tenantZoneI)) {
            tenantId = serviceConnector.getConnParam().getApplicationBean().getZoneId();
        }

        // The fixed 1, 100, "" and "/" are passed unchanged to listResources, together with the
        // current application's instance id.
        return rennoRelApi.listResources(tenantId,
                getCurrentApplication().getInstanceId(), 1, 100, "", "/")
                .flatMap(ElvomexRennoRelService::safeConvert);
    }

    public final ObservableSource<BaseResponse<ApplicationBean>> fetchAppIfSubscribed(ApplicationBean appBean, Boolean isSubscribed) throws Throwable {
        // The Boolean is unboxed here; only true leads to the detail request, with its retries.
        if (isSubscribed) {
            return fetchAppDetail(appBean.getId());
        }

        return ResponseFactory.errorResponse(-1, "");
    }

    public final ObservableSource<BaseResponse<ApplicationBean>> fallbackToQueryApp(ApplicationBean appBean, Throwable throwable) throws Throwable {
        // Logs a fixed message and answers with queryOneApplication for the same id.
        AppLogger.error(TAG, "request OneApplication error.");
        return queryOneApplication(appBean.getId());
    }
}
