package app.rennorel;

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

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 统一账号 接口配置
 */
public interface RennoRelApi {
    /**
     * 检查特性状态
     */
    Observable<Boolean> isFeatureEnabled();

    /**
     * 检查当前是否登录平台
     *
     * @return 是否登录
     */
    Observable<BaseResponse<Boolean>> checkPermission(int userId, String account);

    /**
     * 获取申请（站点/部品）规则
     */
    Observable<BaseResponse<RulesBean>> queryRules();

    /**
     * 查询应用资源信息
     *
     * @param appId 应用ID
     * @return 应用以及站点/部品信息
     */
    Observable<BaseResponse<ResourcesBean>> queryResources(String appId);

    /**
     * 获取权限信息
     *
     * @param appId   当前登录获取的appId
     * @return 订阅应用信息以及申请信息
     */
    Observable<BaseResponse<PermissionsBean>> queryPermissions(String appId, int usId);

    /**
     * 查询二维码（客户端使用离线方式生成，查询当前特性开关以及二维码信息）
     *
     * @return 查询结果
     */
    Observable<BaseResponse<String>> queryInviteCode();

    /**
     * 设置二维码开关，打开代表开放了注册权限，可以发送注册信息
     *
     * @param state boolean
     * @return 结果
     */
    Observable<BaseResponse<String>> setInviteEnabled(boolean state, String inviteId);

    /**
     * 发送注册信息（邀请成员）
     *
     * @param inviteeInfoBean 邀请人信息
     * @return 邀请结果
     */
    Observable<BaseResponse<String>> sendInvite(InviteeInfoBean inviteeInfoBean);

    /**
     * 删除成员信息
     *
     * @param memberId 删除成员id
     * @return 删除结果
     */
    Observable<BaseResponse<String>> deleteMember(String memberId);

    /**
     * 查询应用注册（邀请）信息
     *
     * @return 查询结果
     */
    Observable<BaseResponse<List<InviteGuideBean>>> queryInviteGuides();

    /**
     * 移除注册信息
     *
     * @param id 将要移除的注册信息id
     * @return 移除结果
     */
    Observable<BaseResponse<String>> removeInvite(int id);

    /**
     * 更新用户信息
     *
     * @param userId     当前登录用户的id
     * @param userUpdate 将要更新的对象
     */
    Observable<BaseResponse<String>> updateUser(int userId, UserUpdateBean userUpdate);

    /**
     * 查询应用列表信息
     *
     * @return 查询结果
     */
    Observable<BaseResponse<List<ApplicationBean>>> queryApplications();

    /**
     * 查询成员详细信息
     *
     * @param userId  当前登录用户的id
     * @param account 待查询用户的账号
     * @return 查询结果
     */
    Observable<BaseResponse<MemberInfoBean>> queryMemberInfo(int userId, String account);


    /**
     * 查询成员列表
     *
     * @param field    请求参数 account:site:part:uid
     * @return 成员列表
     */
    Observable<BaseResponse<MemberBean>> queryMember(Map<String, Object> field);

    /**
     * 查询订阅service
     *
     * @return 应用列表信息
     */
    Observable<BaseResponse<List<ApplicationBean>>> querySubscribedApps();

    /**
     * 更改用户组
     *
     * @param roleId         所要变更的应用权限id
     * @param userId         用户id
     * @param userGroupMange 将要更新的用户组实例
     * @return 更新结果
     */
    Observable<BaseResponse<String>> updateUserGroup(int roleId, String userId, MemberInfoBean.UserGroupBean userGroupMange);

    /**
     * 申请 单/多 站点/部品
     *
     * @param accountId        将要申请的账号
     * @param currentAppId     当前登录获取的appId
     * @param permissionReqBeans 申请信息实例
     * @return 申请结果
     */
    Observable<BaseResponse<Object>> applyPermission(int accountId, String currentAppId,
                                                      PermissionReqBean permissionReqBeans);

    /**
     * 审核 单/多 站点/部品
     *
     * @param accountId      将要申请的账号
     * @param currentAppId   同applyPermission
     * @param reviewReqBeans 待审核的权限信息
     * @return 审核结果
     */
    Observable<BaseResponse<Object>> reviewPermission(String currentAppId, int accountId,
                                                       PermissionReqBean reviewReqBeans);

    /**
     * 订阅下载应用
     *
     * @param applicationBean 订阅下载实例
     * @param appIdBody      待订阅的应用id
     * @return 订阅结果
     */
    Observable<BaseResponse<ApplicationBean>> subscribeApp(ApplicationBean applicationBean,
                                                            SubscribeAppBean appIdBody);

    /**
     * 取消订阅
     *
     * @param body 待取消订阅的应用
     * @return 取消订阅结果
     */
    Observable<BaseResponse<String>> unsubscribeApp(ApplicationBean body);

    /**
     * 查询用户权限匹配的id信息
     *
     * @return 用户权限id列表
     */
    Observable<BaseResponse<List<Integer>>> queryAppIds();

    /**
     * 查询用户成员
     *
     * @param pageNo 页号
     * @param size   数据总条数
     * @param roleId 查询的应用ID
     * @return 查询结果
     */
    Observable<BaseResponse<String>> queryMemberPage(int pageNo, int size,
                                                      String roleId);

    /**
     * 获取当前应用
     *
     * @return 当前应用
     */
    ApplicationBean getCurrentApplication();
}
