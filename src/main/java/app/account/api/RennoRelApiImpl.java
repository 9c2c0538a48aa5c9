/*
 * Implements MemberApi by building responses locally instead of calling a remote service. Read
 * methods parse JSON text fetched by key from ExperienceResourceUtils.getLocalizedJson through
 * JsonUtil, using the nested BaseTypeReference subclasses to describe the generic response type.
 * Write methods build a RennoRelBaseResponseBean with code 0 and a fixed payload. Several methods
 * return null instead of an Observable. Each non-null result is a one-item Observable built at
 * call time, and no call changes any state, so calls can come in any order.
 */
package app.account.api;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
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

import app.account.remote.MemberApi;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RennoRelApiImpl implements MemberApi {
    /**
     * Payload used by deleteMember, updateMemberRoles and updateMemberGroup; inviteMember sets an
     * empty string instead, so payloads differ between these write methods.
     */
    public static final String PAYLOAD_PLACEHOLDER = "-";
    @Override
    public Observable<List<ApplicationBean>> listAllApplications() {
        // The JSON is fetched and parsed while the call itself runs, because the argument to
        // Observable.just is evaluated before the Observable exists. Any exception from the lookup
        // or from JsonUtil is therefore thrown from this call rather than delivered as onError.
        // listMyApplications reads the same key, so both methods yield the same list.
        return Observable.just(JsonUtil.jsonToList(ApplicationBean.class, ExperienceResourceUtils.getLocalizedJson("experience_application")));
    }

    @Override
    public Observable<RennoRelBaseResponseBean<MemberBean>> queryMembers(Map<String, Object> param) {
        // param is ignored; the MemberListTypeRef instance tells JsonUtil to build a
        // RennoRelBaseResponseBean of MemberBean, which a plain Class object cannot express.
        return Observable.just(JsonUtil.jsonToObject(new MemberListTypeRef(),
                ExperienceResourceUtils.getLocalizedJson("experience_memberList")));
    }

    @Override
    public Observable<RennoRelBaseResponseBean<String>> deleteMember(int userId, int userGroupId, String tenantZoneId) {
        // userId, userGroupId and tenantZoneId are not read, so every call reports success with
        // code 0.
        RennoRelBaseResponseBean<String> bean = new RennoRelBaseResponseBean<>();
        bean.setPayload(PAYLOAD_PLACEHOLDER);
        bean.setCode(0);
        return Observable.just(bean);
    }

    @Override
    public Observable<BaseResponse<String>> verifyInvitation(boolean accept, String invitationCode) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<InviteGuideBean>>> getTenantInviteGuides() {
        return null;
    }

    @Override
    public Observable<RennoRelBaseResponseBean<String>> updateMemberRoles(int userId, UserUpdateBean userUpdateBean) {
        RennoRelBaseResponseBean<String> bean = new RennoRelBaseResponseBean<>();
        bean.setPayload(PAYLOAD_PLACEHOLDER);
        bean.setCode(0);
        return Observable.just(bean);
    }

    @Override
    public Observable<RennoRelBaseResponseBean<MemberInfoBean>> getMemberInfo(int userId, String tenantZoneId) {
        // The resource key appends userId to a fixed path; for example, userId 7 gives
        // "memberInfoUserId/experience_memberInfoUserId7". tenantZoneId plays no part, so each
        // user id maps to one resource whatever the zone.
        return Observable.just(JsonUtil.jsonToObject(new MemberInfoTypeRef(),
                ExperienceResourceUtils.getLocalizedJson("memberInfoUserId/experience_memberInfoUserId" + userId)));
    }

    @Override
    public Observable<BaseResponse<String>> getTenantAdmin(String tenantZoneId) {
        return null;
    }

    @Override
    public Observable<RennoRelBaseResponseBean<String>> updateMemberGroup(int userId, String tenantZoneId, MemberInfoBean.UserGroupBean memberInfoBean) {
        RennoRelBaseResponseBean<String> bean = new RennoRelBaseResponseBean<>();
        bean.setPayload(PAYLOAD_PLACEHOLDER);
        bean.setCode(0);
        return Observable.just(bean);
    }

    @Override
    public Observable<RennoRelBaseResponseBean<List<Integer>>> listTenantFollowers() {
        // The payload is a new empty ArrayList rather than null, so callers can iterate it at
        // once, and each call gets its own list.
        RennoRelBaseResponseBean<List<Integer>> bean = new RennoRelBaseResponseBean<>();
        bean.setCode(0);
        bean.setPayload(new ArrayList<>());
        return Observable.just(bean);
    }

    @Override
    public Observable<List<ApplicationBean>> listMyApplications() {
        return Observable.just(JsonUtil.jsonToList(ApplicationBean.class, ExperienceResourceUtils.getLocalizedJson("experience_application")));
    }

    @Override
    public Observable<BaseResponse<String>> getAreaList() {
        // Wraps the string from ExperienceResourceUtils.getCountryRegion() in a success response;
        // nothing is parsed here.
        return Observable.just(BaseResponse.succeed(ExperienceResourceUtils.getCountryRegion()));
    }

    @Override
    public Observable<RennoRelBaseResponseBean<String>> inviteMember(InviteeInfoBean inverterInfo) {
        RennoRelBaseResponseBean<String> bean = new RennoRelBaseResponseBean<>();
        // inverterInfo is not read; the empty payload is set explicitly rather than left unset.
        bean.setPayload("");
        bean.setCode(0);
        return Observable.just(bean);
    }

    @Override
    public Observable<RennoRelBaseResponseBean<RulesBean>> listRoles(int pageNo, int pageSize, boolean canBeInvited) {
        return null;
    }

    @Override
    public Observable<RennoRelBaseResponseBean<ResourcesBean>> listResources(String tenantZoneId, String instanceId, int pageNo, int pageSize, String queryName, String parentResId) {
        return null;
    }

    @Override
    public Observable<RennoRelBaseResponseBean<PermissionsBean>> queryPolicyRules(String tenantZoneId, String instanceId, String configType, int userId) {
        // Builds one PermissionsBean with fixed paging fields and an empty mutable list, then
        // wraps it in a code-0 response. None of the four arguments is read, so every tenant,
        // instance and user gets the same answer.
        PermissionsBean bean = new PermissionsBean();
        bean.setList(new ArrayList<>());
        bean.setPageNo(0);
        bean.setPageSize(20);
        bean.setTotal(1);
        RennoRelBaseResponseBean<PermissionsBean> bean1 = new RennoRelBaseResponseBean<>();
        bean1.setPayload(bean);
        bean1.setCode(0);
        return Observable.just(bean1);
    }

    @Override
    public Observable<RennoRelBaseResponseBean<Object>> updatePolicyRule(String tenantZoneId, String instanceId, String configType, int userId, PermissionReqBean permissionReqBean) {
        return null;
    }

    @Override
    public Observable<Boolean> oneClickSettlement(SubscribeAppBean subscribeAppBean) {
        return null;
    }

    @Override
    public Observable<RennoRelBaseResponseBean<Boolean>> checkIfAdmin(int userId) {
        RennoRelBaseResponseBean<Boolean> bean = new RennoRelBaseResponseBean<>();
        // The payload is FALSE for every userId, so any caller branching on admin status takes the
        // non-admin path.
        bean.setPayload(Boolean.FALSE);
        bean.setCode(0);
        return Observable.just(bean);
    }

    @Override
    public Observable<ApplicationBean> getApplicationDetail(String applicationId) {
        return null;
    }

    @Override
    public Observable<RennoRelBaseResponseBean<String>> getUserType(int userId, String zoneId) {
        // userId and zoneId are ignored, so every user in every zone gets the type string held in
        // one shared resource.
        return Observable.just(JsonUtil.jsonToObject(new MemberUserTypeRef(),
                ExperienceResourceUtils.getLocalizedJson("experience_memberUsertype")));
    }

    @Override
    public Observable<RennoRelBaseResponseBean<RulesBean>> listRolesPaged(int pageNo, int pageSize) {
        // pageNo and pageSize are ignored, so every page request returns the same parsed roles.
        // listRoles, which takes the same paging arguments, returns null instead.
        return Observable.just(JsonUtil.jsonToObject(new RulesTypeRef(),
                ExperienceResourceUtils.getLocalizedJson("experience_memberRoleInfo")));
    }

    @Override
    public Observable<RennoRelBaseResponseBean<Object>> updatePolicyRuleById(int policyRuleId, String tenantZoneId, String instanceId, String configType, int userId, PermissionReqBean permissionReqBean) {
        return null;
    }

    /**
     * Each named subclass fixes its generic argument in its supertype, the usual way to carry a
     * parameterized type past erasure at runtime. Each one is used by exactly one reader method:
     * queryMembers, getMemberInfo, listRolesPaged and getUserType respectively.
     */
    public static class MemberListTypeRef extends BaseTypeReference<RennoRelBaseResponseBean<MemberBean>> {
    }

    public static class MemberInfoTypeRef extends BaseTypeReference<RennoRelBaseResponseBean<MemberInfoBean>> {
    }

    public static class RulesTypeRef extends BaseTypeReference<RennoRelBaseResponseBean<RulesBean>> {
    }

    public static class MemberUserTypeRef extends BaseTypeReference<RennoRelBaseResponseBean<String>> {
    }
}
