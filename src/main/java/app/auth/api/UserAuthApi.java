package app.auth.api;

import com.velrotia.app.platform.cloud.bean.PrivateStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.fusionsolar.bean.CheckExistResultBean;
import com.velrotia.app.platform.fusionsolar.bean.EmailPhoneInfoBean;
import com.velrotia.app.platform.fusionsolar.bean.SendValidEmailCodeBean;
import com.velrotia.app.platform.generalmanager.bean.ElvoMexSupportFeatureBean;
import com.velrotia.app.platform.saas.bean.CollectionRecord;
import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.platform.usermanager.bean.ClauseBean;
import com.velrotia.app.platform.usermanager.bean.InstallerApplyResponse;
import com.velrotia.app.platform.usermanager.bean.InstallerRegisterResponse;
import com.velrotia.app.platform.usermanager.bean.OauthBean;
import com.velrotia.app.platform.usermanager.bean.RegisterParam;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexBaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexLoginResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexModifyPwdResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexResetPwdResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexRoleInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSecurePolicy;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexTwoFactorAuthResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexUserInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexUserParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexVerifyCodeInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户登录、用户信息、权限相关的接口
 */
public interface UserAuthApi {
    /**
     * 登录
     *
     * @param params 参数
     * @return 登录结果
     */
    @POST("/rest/elvomex/appauthen/v1/smapp/app/token")
    Observable<BaseResponse<ElvomexLoginResult>> login(@Body ElvomexUserParam params);

    /**
     * 注销
     *
     * @param params 参数
     * @return 注销结果
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/rest/elvomex/appauthen/v1/smapp/app/token")
    Observable<BaseResponse<Object>> logout(@Body Map<String, String> params);

    /**
     * 双因素检查接口
     *
     * @param param 参数
     * @return 双因子校验
     */
    @POST("/rest/elvomex/appauthen/v1/smapp/app/twofactorauthentication")
    Observable<BaseResponse<ElvomexTwoFactorAuthResult>> verifyTwoFactorAuth(@Body VerifyCodeParam param);

    /**
     * 获取用户角色
     *
     * @return 角色列表
     */
    @GET("/rest/elvomex/phoneapp/v1/authenticate/get-user-role")
    Observable<BaseResponse<List<String>>> getUserRoles();

    /**
     * 修改当前用户密码
     *
     * @param params 参数
     * @return 结果
     */
    @POST("/rest/elvomex/phoneapp/v1/authenticate/v1/modifyuserpassword")
    Observable<BaseResponse<ElvomexModifyPwdResult>> modifyPassword(@Body Map<String, String> params);

    /**
     * 初始化密码
     *
     * @param params 参数
     * @return 结果
     */
    @POST("/rest/elvomex/appauthen/v1/smapp/app/initializepassword")
    Observable<BaseResponse<ElvomexModifyPwdResult>> initializePassword(@Body Map<String, String> params);

    /**
     * 校验旧密码
     *
     * @param params 参数
     * @return 结果
     */
    @POST("/rest/elvomex/phoneapp/v1/authenticate/v1/checkuserpassword")
    Observable<BaseResponse<String>> checkPassword(@Body Map<String, String> params);

    /**
     * 发送邮件验证码
     *
     * @param param 参数
     * @return 结果
     */
    @POST("/rest/netecophoneappservice/powermate/security/v1/verification_code")
    Observable<BaseResponse<SendValidEmailCodeBean>> sendEmailVerificationCode(
        @Body Map<String, Object> param);

    /**
     * 校验邮箱验证码
     *
     * @param params 验证参数
     * @return 校验结果
     */
    @POST("/rest/netecophoneappservice/powermate/security/v1/prevalidverifycode")
    Observable<BaseResponse<Boolean>> preValidateVerifyCode(
        @Body Map<String, Object> params);

    /**
     * 判断用户登录名邮箱是否已经存在
     *
     * @param params 参数
     * @return 请求结果
     */
    @POST("/rest/netecophoneappservice/powermate/security/v1/usercontact")
    Observable<BaseResponse<CheckExistResultBean>> checkUserContact(
        @Body Map<String, Object> params);

    /**
     * 自主注册接口
     *
     * @param params 请求参数
     * @return body
     */
    @POST("/rest/netecophoneappservice/powermate/company/v1/selfregister")
    Observable<Object> submitSelfRegister(@Body Map<String, Object> params);

    /**
     * 重置密码
     *
     * @param param 参数
     * @return 请求结果
     */
    @PUT("/rest/netecophoneappservice/powermate/security/v1/value")
    Observable<BaseResponse<ElvomexResetPwdResult>> resetPassword(@Body Map<String, Object> param);

    /**
     * 校验是否为弱密码
     *
     * @param params 参数
     * @return 结果
     */
    @PUT("/rest/netecophoneappservice/powermate/security/v1/checkpwdweak")
    Observable<Boolean> checkPasswordWeak(@Body Map<String, Object> params);

    /**
     * 请求图形验证码
     */
    @GET("/rest/netecophoneappservice/powermate/security/v1/pictureVerifyCode")
    Observable<ElvomexVerifyCodeInfo> getPictureVerifyCode(@QueryMap Map<String, Object> params);

    /**
     * 发送请求验证码
     *
     * @param param 参数
     * @return 请求结果
     */
    @POST("/rest/elvomex/appauthen/v1/smapp/app/verifycode")
    Observable<BaseResponse<String>> sendVerifyCode(@Body VerifyCodeParam param);

    /**
     * 创建用户接口
     *
     * @param params 参数
     * @return 创建结果
     */
    @POST("/rest/elvomex/phoneapp/powermate/organization/v2/users")
    Observable<Object> createUser(@Body Map<String, Object> params);

    /**
     * 用户更新的公共更新接口
     *
     * @param userId 用户的Id
     * @param params 请求参数
     * @return 请求结果
     */
    @PUT("/rest/elvomex/phoneapp/powermate/organization/v2/users/{userId}")
    Observable<ElvomexBaseResponse<Object>> updateUser(@Path("userId") int userId,
            @Body Map<String, Object> params);

    /**
     * 更新用户
     *
     * @param isOwnerAuth ownerAuth查询参数
     * @param params      用户
     * @return result
     */
    @PUT("/rest/elvomex/phoneapp/powermate/organization/v2/users")
    Observable<ElvomexBaseResponse<Object>> updateUsers(@Query("ownerAuth") boolean isOwnerAuth,
            @Body Map<String, Object> params);

    /**
     * 获取用户信息
     *
     * @param id id
     * @return 用户
     */
    @GET("/rest/elvomex/phoneapp/powermate/organization/v2/users/{userId}")
    Observable<BaseResponse<ElvomexUserInfo>> getUserInfo(@Path("userId") int id);

    /**
     * 查询用户
     *
     * @param params 参数
     * @return 结果
     */
    @GET("/rest/elvomex/phoneapp/powermate/organization/v2/users")
    Observable<BaseResponse<Object>> queryUsers(@QueryMap Map<String, Object> params);

    /**
     * 查找用户指定的公司组织
     *
     * @param userId id
     * @return result
     */
    @GET("/rest/elvomex/phoneapp/powermate/organization/v2/userext/company-lookup")
    Observable<BaseResponse<Object>> lookupCompany(@Query("userId") int userId);

    /**
     * 获取支持的账号角色信息
     *
     * @return 支持信息
     */
    @GET("/rest/elvomex/phoneapp/powermate/organization/v2/role/company")
    Observable<BaseResponse<List<ElvomexRoleInfo>>> getCompanyRoles(@QueryMap Map<String, Object> params);

    /**
     * 获取用户支持的特性
     *
     * @return 特性
     */
    @GET("/rest/elvomex/phoneapp/v2/common/commoner?router=query-features")
    Observable<BaseResponse<List<ElvoMexSupportFeatureBean>>> querySupportFeatures();

    /**
     * 注册接口
     */
    @POST("/rest/elvomex/appauthen/charge/register")
    Observable<BaseResponse<OauthBean>> registerCharge(@Body RegisterParam param);

    /**
     * 获取联系信息
     *
     * @param isAnon isAnon查询参数
     * @return 联系信息
     */
    @GET("/rest/elvomex/phoneapp/v1/authenticate/v1/getusercontactinfors")
    Observable<BaseResponse<EmailPhoneInfoBean>> getUserContactInfo(@Query("isAnon") boolean isAnon);

    /**
     * 查询安全策略
     *
     * @return 策略
     */
    @GET("/rest/netecophoneappservice/powermate/security/v1/policy")
    Observable<ElvomexSecurePolicy> getSecurePolicy();

    /**
     * 获取userdetailInfos的信息
     *
     * @param params 参数
     * @return responseBody
     */
    @POST("/rest/elvomex/phoneapp/v1/authenticate/v1/userdetailinfos")
    Observable<ResponseBody> getUserDetailInfos(@QueryMap Map<String, String> params);

    /**
     * 获取角色的权限
     *
     * @return 权限
     */
    @GET("/rest/elvomex/phoneapp/v1/datacenter/roleopers")
    Observable<Object> getRoleOperations();

    /**
     * 获取用户基础信息
     *
     * @return userinfo
     */
    @GET("/rest/elvomex/phoneapp/v1/datacenter/getuserdetailinfo")
    Observable<UserInfo> getUserDetailInfo();

    /**
     * 申请安装商接口
     */
    @POST("/rest/netecophoneappservice/powermate/company/v1/selfregister/installer/apply")
    Observable<InstallerApplyResponse> applyInstaller(@Body Map<String, Object> params);

    /**
     * 安装商注册接口
     */
    @POST("/rest/netecophoneappservice/powermate/company/v1/selfregister")
    Observable<InstallerRegisterResponse> registerInstaller(@Body Map<String, Object> params);

    /**
     * 发送安装商邮件接口
     */
    @POST("/rest/netecophoneappservice/powermate/company/v1/sendemail")
    Observable<InstallerRegisterResponse> sendInstallerEmail(@Body Map<String, Object> params);

    /**
     * 获取隐私政策信息
     */
    @GET("/rest/dpcloud/privacy/v1/privacy-policy/{scenario}")
    Observable<BaseResponse<AgreementBean>> getPrivacyPolicy(@Path("scenario") String scenario,
        @Query("language") String language);

    /**
     * 获取隐私政策信息(v2)
     */
    @GET("/rest/dpcloud/privacy/v2/privacy-policy/{scenario}")
    Observable<BaseResponse<AgreementBean>> getPrivacyPolicyV2(@Path("scenario") String scenario,
        @Query("language") String language);

    /**
     * 获取收集记录
     */
    @GET("/rest/dpcloud/privacy/v1/collection")
    Observable<List<CollectionRecord>> getCollectionRecords(@Query("saasType") String saasType,
        @Query("collectionType") String collectionType);

    /**
     * 提交收集记录
     */
    @POST("/rest/dpcloud/privacy/v1/collection")
    Observable<String> submitCollectionRecords(@Body List<CollectionRecord> collectionRecords);

    /**
     * 查询已经发布的协议详情
     */
    @GET("/rest/dpcloud/privacy/v1/clauses/releases")
    Observable<List<ClauseBean>> getReleasedClauses(@QueryMap Map<String, Object> params,
        @Header("app-id") String appId, @Header("is-guest") String isGuest);

    /**
     * 查询用户协议确认信息
     */
    @GET("/rest/dpcloud/privacy/v1/clauses/user/confirmations")
    Observable<List<ClauseBean>> getUserClauseConfirmations(@Header("app-id") String appId);

    /**
     * 查询用户已经签署隐私协议信息
     */
    @GET("/rest/dpcloud/privacy/v1/authorization/{scenario}")
    Observable<BaseResponse<PrivateStatusBean>> getAuthorizationStatus(@Path("scenario") String scenario);

    /**
     * 签署隐私协议
     */
    @POST("/rest/dpcloud/privacy/v1/authorization/{scenario}")
    Observable<BaseResponse<Object>> createAuthorization(@Path("scenario") String scenario);

    /**
     * 删除用户已经签署隐私协议信息
     */
    @DELETE("/rest/dpcloud/privacy/v1/authorization/{scenario}")
    Observable<BaseResponse<Object>> deleteAuthorization(@Path("scenario") String scenario);

    /**
     * 用户确认签署隐私协议
     */
    @POST("/rest/dpcloud/privacy/v1/clauses/confirmations")
    Observable<BaseResponse<Object>> confirmClauses(@Query("legalClauseIds") String legalClauseIds);

    /**
     * 取消隐私授权
     */
    @PUT("/rest/dp/uidm/auth/v4/cancel-authorization")
    Observable<BaseResponse<Object>> cancelAuthorization(@Body Map<String, Object> params);

    /**
     * 用户拒绝签署隐私协议
     */
    @GET("/rest/dpcloud/privacy//v1/clauses/refusal")
    Observable<BaseResponse<Object>> refuseClauses(@Query("legalClauseIds") String legalClauseIds);
}
