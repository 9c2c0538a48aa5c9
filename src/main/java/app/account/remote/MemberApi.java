package app.account.remote;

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

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 成员、角色与权限相关接口
 *
 */
public interface MemberApi {
    /**
     * 查找所有应用
     *
     * @return List<ApplicationBean>
     */
    @GET("/rest/dpcloud/dpmarketplaceservice/global/application/all")
    Observable<List<ApplicationBean>> listAllApplications();

    /**
     * 查询成员信息
     *
     * @param queryParams 查询条件param
     * @return RennoRelBaseResponseBean<MemberBean>
     */
    @GET("/rest/dp/uidm/usermgmt/er/v1/users")
    Observable<RennoRelBaseResponseBean<MemberBean>> queryMembers(@QueryMap Map<String, Object> queryParams);

    /**
     * 删除成员
     *
     * @param userId       userId
     * @param userGroupId  userGroupId
     * @param tenantZoneId tenantZoneId
     * @return RennoRelBaseResponseBean<String>
     */
    @DELETE("/rest/dp/uidm/usermgmt/er/v1/user/{userId}")
    Observable<RennoRelBaseResponseBean<String>> deleteMember(@Path("userId") int userId,
            @Query("userGroupId") int userGroupId, @Query("tenantZoneId") String tenantZoneId);

    /**
     * 验证链接
     *
     * @param accept         accept
     * @param invitationCode invitationCode
     * @return BaseResponse<String>
     */
    @GET("/rest/dp/uidm/usermgmt/er/v1/users/verification")
    Observable<BaseResponse<String>> verifyInvitation(@Query("accept") boolean accept,
            @Query("invitationCode") String invitationCode);

    /**
     * 获取邀请引导字段
     *
     * @return BaseResponse<List <InviteGuideBean>>
     */
    @GET("/rest/dp/uidm/users/v1/tenant/invite")
    Observable<BaseResponse<List<InviteGuideBean>>> getTenantInviteGuides();

    /**
     * 更新成员的角色
     *
     * @param userId        userId
     * @param updateMember updateMember
     * @return RennoRelBaseResponseBean<String>
     */
    @PUT("/rest/dpcloud/privilege/er/v2/roles/{userId}/users/update")
    Observable<RennoRelBaseResponseBean<String>> updateMemberRoles(@Path("userId") int userId,
            @Body UserUpdateBean updateMember);

    /**
     * 获取成员信息
     *
     * @param userId       userId
     * @param tenantZoneId tenantZoneId
     * @return RennoRelBaseResponseBean<MemberInfoBean>
     */
    @GET("/rest/dp/uidm/usermgmt/er/v1/user/{userId}")
    Observable<RennoRelBaseResponseBean<MemberInfoBean>> getMemberInfo(@Path("userId") int userId,
            @Query("tenantZoneId") String tenantZoneId);

    /**
     * 获取租户管理员
     *
     * @param tenantZoneId tenantZoneId
     * @return BaseResponse<String>
     */
    @GET("/rest/dpcloud/tenant/web/v1/admin/{tenantZoneId}")
    Observable<BaseResponse<String>> getTenantAdmin(@Path("tenantZoneId") String tenantZoneId);

    /**
     * 编辑成员组
     *
     * @param userId        userId
     * @param tenantZoneId  tenantZoneId
     * @param updateProject 要编辑成员的用户组名称和用户组id
     * @return RennoRelBaseResponseBean<String>
     */
    @PUT("/rest/dp/uidm/usermgmt/er/v1/user/{userId}")
    Observable<RennoRelBaseResponseBean<String>> updateMemberGroup(@Path("userId") int userId,
            @Query("tenantZoneId") String tenantZoneId, @Body MemberInfoBean.UserGroupBean updateProject);

    /**
     * 获取租户follower的ids
     *
     * @return RennoRelBaseResponseBean<List < Integer>>
     */
    @GET("rest/dp/uidm/usermgmt/er/v1/tenant/follower")
    Observable<RennoRelBaseResponseBean<List<Integer>>> listTenantFollowers();

    /**
     * 获得成员的应用
     *
     * @return 获得实例
     */
    @GET("/rest/dpcloud/dpmarketplaceservice/personal/application/my-application")
    Observable<List<ApplicationBean>> listMyApplications();

    /**
     * 获取区域列表
     *
     * @return BaseResponse<String>
     */
    @GET("/rest/dp/uidm/users/v1/area")
    Observable<BaseResponse<String>> getAreaList();

    /**
     * 邀请成员
     *
     * @param inviteeInfo inviteeInfo
     * @return RennoRelBaseResponseBean<String>
     */
    @POST("/rest/dp/uidm/usermgmt/er/v1/users")
    Observable<RennoRelBaseResponseBean<String>> inviteMember(@Body InviteeInfoBean inviteeInfo);

    /**
     * 查询角色列表
     *
     * @param pageNo       pageNo
     * @param pageSize     pageSize
     * @param canBeInvited canBeInvited
     * @return RennoRelBaseResponseBean<RulesBean>
     */
    @GET("/rest/dpcloud/privilege/er/v2/roles")
    Observable<RennoRelBaseResponseBean<RulesBean>> listRoles(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("canBeInvited") boolean canBeInvited);

    /**
     * 列出分配权限的资源
     *
     * @param tenantZoneId tenantZoneId
     * @param instanceId   instanceId
     * @param pageNum      pageNum
     * @param pageSize     pageSize
     * @param queryName    queryName
     * @param parentResId  parentResId
     * @return RennoRelBaseResponseBean<ResourcesBean>
     */
    @GET("/rest/dp/uidm/resource/v1/web/resources")
    Observable<RennoRelBaseResponseBean<ResourcesBean>> listResources(@Query("tenantZoneId") String tenantZoneId,
            @Query("instanceId") String instanceId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
            @Query("queryName") String queryName, @Query("parentResId") String parentResId);

    /**
     * 查询策略规则信息
     *
     * @param tenantZoneId tenantZoneId
     * @param instanceId   instanceId
     * @param configType   configType
     * @param typeId       typeId
     * @return RennoRelBaseResponseBean<PermissionsBean>
     */
    @GET("/rest/dp/uidm/permission/er/v1/policyrule")
    Observable<RennoRelBaseResponseBean<PermissionsBean>> queryPolicyRules(@Query("tenantZoneId") String tenantZoneId,
            @Query("instanceId") String instanceId, @Query("configType") String configType, @Query("typeId") int typeId);

    /**
     * 提交策略规则
     *
     * @param tenantZoneId  tenantZoneId
     * @param instanceId    instanceId
     * @param configType    configType
     * @param typeId        typeId
     * @param policyRuleReq policyRuleReq
     * @return RennoRelBaseResponseBean<Object>
     */
    @POST("/rest/dp/uidm/permission/er/v1/policyrule")
    Observable<RennoRelBaseResponseBean<Object>> updatePolicyRule(@Query("tenantZoneId") String tenantZoneId,
            @Query("instanceId") String instanceId, @Query("configType") String configType, @Query("typeId") int typeId,
            @Body PermissionReqBean policyRuleReq);

    /**
     * 订阅结算
     *
     * @param subscribeAppBean subscribeAppBean
     * @return Boolean
     */
    @POST("/rest/dpcloud/dpmarketplaceservice/shoppingcart/oneClickSettlement")
    Observable<Boolean> oneClickSettlement(@Body SubscribeAppBean subscribeAppBean);

    /**
     * 查询用户是否为管理员
     *
     * @param userId userId
     * @return RennoRelBaseResponseBean<Boolean>
     */
    @GET("/rest/dpcloud/privilege/er/v1/if-admin")
    Observable<RennoRelBaseResponseBean<Boolean>> checkIfAdmin(@Query("userId") int userId);

    /**
     * 获取应用详情
     *
     * @param applicationId applicationId
     * @return ApplicationBean
     */
    @GET("/rest/dpcloud/dpmarketplaceservice/global/application/detail-by-applicationId")
    Observable<ApplicationBean> getApplicationDetail(@Query("applicationId") String applicationId);

    /**
     * 获取用户类型
     *
     * @param userId userId
     * @param zoneId zoneId
     * @return RennoRelBaseResponseBean<String>
     */
    @GET("/rest/dpcloud/tenant/web/v1/usertype")
    Observable<RennoRelBaseResponseBean<String>> getUserType(@Query("userId") int userId, @Query("zoneId") String zoneId);

    /**
     * 查询角色列表
     *
     * @param pageNo   pageNo
     * @param pageSize pageSize
     * @return RennoRelBaseResponseBean<RulesBean>
     */
    @GET("/rest/dpcloud/privilege/er/v2/roles")
    Observable<RennoRelBaseResponseBean<RulesBean>> listRolesPaged(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 更新策略
     *
     * @param policyRuleId  policyRuleId
     * @param tenantZoneId  tenantZoneId
     * @param instanceId    instanceId
     * @param configType    configType
     * @param id            typeId
     * @param policyRuleReq policyRuleReq
     * @return RennoRelBaseResponseBean<Object>
     */
    @PUT("/rest/dp/uidm/permission/er/v1/policyrule/{policyRuleId}")
    Observable<RennoRelBaseResponseBean<Object>> updatePolicyRuleById(@Path("policyRuleId") int policyRuleId,
            @Query("tenantZoneId") String tenantZoneId, @Query("instanceId") String instanceId,
            @Query("configType") String configType, @Query("typeId") int id,
            @Body PermissionReqBean policyRuleReq);
}
