package app.account.remote;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.galroren.bean.CheckPwdParamBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyResponseBean;
import com.velrotia.app.platform.galroren.bean.EnergyAuthBean;
import com.velrotia.app.platform.galroren.bean.EnergyPasswordParam;
import com.velrotia.app.platform.galroren.bean.EnergyUserBean;
import com.velrotia.app.platform.galroren.bean.ForgetPwdParamBean;
import com.velrotia.app.platform.galroren.bean.GetVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.ModifyUserInfoParam;
import com.velrotia.app.platform.galroren.bean.NationCodeBean;
import com.velrotia.app.platimpl.serviceconnector.antohill.common.bean.EnergyAuthParam;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for account, verification-code and password endpoints. Every path starts with
 * "/", so Retrofit resolves it against the host root and drops any path segment in the base URL.
 * Almost every call returns its data wrapped in BaseResponse. The one exception is
 * refreshImageVerifyCode, which returns the raw response body as a String. Some paths are also
 * declared in AuthApi, for example the account-info and personal-info endpoints. AuthApi wraps
 * them in DpResponseBean instead, so the two interfaces decode the same endpoint into different
 * wrapper types.
 */
public interface UserApi {
    String IMAGE_VERIFY_CODE_URL = "/rest/dp/uidm/users/v2/verifycode/image";
    /**
     * This one path is shared by two calls that differ only in HTTP method. requestAppToken POSTs
     * the EnergyAuthParam body to obtain a token, and deleteAppToken sends DELETE with the
     * accessToken and appClientId headers to remove it. Changing this value moves both operations
     * at once. Keeping them on separate literals would let issue and delete drift apart. Both
     * calls carry the client id in an "appClientId" header, the same name used by the image-code
     * and AuthApi credential calls.
     */
    String APP_TOKEN_URL = "/rest/dp/uidm/auth/v2/app/token";

    /**
     * 获取验证码
     *
     * @return 获取验证码结果
     * @param getVerifyCodeBean 获取验证码参数
     */
    @POST("/rest/dp/uidm/auth/v3/send-verify-code")
    Observable<BaseResponse<Boolean>> sendVerifyCode(@Body GetVerifyCodeBean getVerifyCodeBean);

    /**
     * 校验验证码
     *
     * @param param 校验验证码参数对象
     * @return 校验验证码结果
     */
    @POST("/rest/dp/uidm/auth/v2/check-verify-code")
    Observable<BaseResponse<CheckVerifyResponseBean>> checkVerifyCode(@Body CheckVerifyCodeBean param);

    /**
     * 取消授权
     *
     * @param verifyCode 校验码
     * @return 取消授权结果
     */
    @DELETE("/rest/dp/uidm/auth/v3/cancel-authorization")
    Observable<BaseResponse<Object>> cancelAuthorization(@Query("verifyCode") String verifyCode);

    /**
     * 按类型发送验证码
     *
     * @param sendType 短信或邮箱类型
     * @return 发送结果
     */
    @POST("/rest/dp/uidm/auth/v1/send-verify-code")
    Observable<BaseResponse<Object>> sendVerifyCodeByType(@Query("sendType") String sendType);

    /**
     * 查询第三方用户信息
     *
     * @return 第三方用户信息
     */
    @GET("/rest/dp/uidm/users/v1/user/query/third-party")
    Observable<BaseResponse<String>> queryThirdPartyUser();

    /**
     * 获取能源云账号信息
     *
     * @return 账号实例
     */
    @GET("/rest/dpcloud/usermgnt/er/v1/users/accountinfo")
    Observable<BaseResponse<EnergyUserBean>> getGalroRenInfo();

    /**
     * 更新能源云用户的密码
     *
     * @return 修改密码结果
     */
    @PUT("/rest/dp/uidm/users/v1/user/code/resetvalue")
    Observable<BaseResponse<Object>> resetCodeValue(@Body EnergyPasswordParam param);

    /**
     * 获取验证码
     *
     * @param param 获取验证码参数
     * @return 获取验证码结果
     */
    @POST("/rest/dp/uidm/auth/v2/send-verify-code")
    Observable<BaseResponse<Boolean>> sendVerifyCodeV2(@Body GetVerifyCodeBean param);

    /**
     * 获取区域代码
     *
     * @return 区域代码
     */
    @GET("/rest/dp/uidm/users/v1/area")
    Observable<BaseResponse<String>> getArea(@Query("channel") String channel);

    /**
     * 获取登录密码上次的设置时间
     *
     * @return 登录密码上次的设置时间
     */
    @GET("/rest/dp/uidm/users/v1/user/query/last-change-value")
    Observable<BaseResponse<Object>> getLastChangeValue();

    /**
     * 校验登录密码
     *
     * @param param 校验参数
     * @return 校验结果
     */
    @POST("/rest/dp/uidm/auth/v1/check-credential")
    Observable<BaseResponse<CheckVerifyResponseBean>> checkCredential(@Body CheckPwdParamBean param);

    /**
     * 注册新用户
     *
     * @param user       用户实例
     * @param clientMode 方式
     * @param appVersion 请求版本
     * @return 注册结果
     */
    @POST("/rest/dp/uidm/users/v1/user-registration")
    Observable<BaseResponse<EnergyUserBean>> registerUser(@Query("clientMode") String clientMode,
                                                    @Body EnergyUserBean user,
                                                    @Header("client-version") String appVersion);

    /**
     * 获取手机区号信息
     *
     * @param locale locale
     * @return 区号信息
     */
    @GET("/rest/dp/uidm/users/v1/getRegionCode")
    Observable<BaseResponse<NationCodeBean>> getRegionCode(@Query("locale") String locale);

    /**
     * 删除token
     *
     * @param accessToken accessToken
     * @param appClientId appClientId
     * @return 删除结果
     */
    @DELETE(APP_TOKEN_URL)
    Observable<BaseResponse<Object>> deleteAppToken(@Header("accessToken") String accessToken,
                                              @Header("appClientId") String appClientId);

    /**
     * 重置密码
     *
     * @param param 用户名等信息
     * @return 重置结果
     */
    @PUT("/rest/dp/uidm/users/v1/user/resetvalue")
    Observable<BaseResponse<Object>> resetValue(@Body EnergyPasswordParam param);

    /**
     * 预校验图形验证码
     *
     * @param accountImpl 请求头的appClientId
     * @param param       请求参数
     * @return 校验结果
     */
    @GET("/rest/dp/uidm/users/v1/verifycode/image/pre-verify")
    Observable<BaseResponse<Object>> preVerifyImageCode(@Header("appClientId") String accountImpl,
                                                  @QueryMap Map<String, String> param);

    /**
     * 检查弱密码
     *
     * @param param 校验密码实体类
     * @return 弱密码返回标识
     */
    @POST("/rest/dp/uidm/users/v1/users/checkWeak")
    Observable<BaseResponse<Object>> checkWeakPassword(@Body Map<String, String> param);

    /**
     * 获取当前登录用户的个人信息
     *
     * @return 个人信息
     */
    @GET("/rest/dpcloud/usermgnt/er/v1/users/personalinfo")
    Observable<BaseResponse<EnergyUserBean>> getUserPersonalInfo();

    /**
     * 修改个人信息和基础信息
     *
     * @param updateType 类型
     * @param param      参数
     * @return 返回信息
     */
    @PUT("/rest/dp/uidm/users/v1/user/accountcenter")
    Observable<BaseResponse<Object>> modifyAccountCenter(@Query("updateType") String updateType,
                                                   @Body ModifyUserInfoParam param);

    /**
     * 刷新图形验证码
     *
     * @param accountImpl 请求头的appClientId
     * @return 图形验证码数据
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @PUT(IMAGE_VERIFY_CODE_URL)
    Observable<String> refreshImageVerifyCode(@Header("appClientId") String accountImpl);

    /**
     * 修改密码
     *
     * @param param 修改密码参数
     * @return 修改结果
     */
    @POST("/rest/dp/uidm/auth/v1/reset-value")
    Observable<BaseResponse<Object>> resetPassword(@Body ForgetPwdParamBean param);

    /**
     * 修改第三方密码
     *
     * @param param 修改密码参数
     * @return 修改结果
     */
    @POST("/rest/dp/uidm/auth/v1/reset-third-party-value")
    Observable<BaseResponse<Object>> resetThirdPartyPassword(@Body ForgetPwdParamBean param);

    /**
     * 获取基础信息
     *
     * @return 基础信息
     */
    @GET("/rest/dpcloud/usermgnt/er/v1/users/basicprofile")
    Observable<BaseResponse<EnergyUserBean>> getUserBasicProfile();

    /**
     * 获取当前账号信息
     *
     * @param sendType 请求类型
     * @param scene 各个界面使用标识
     * @param param userName phone等
     * @return 当前账号信息
     */
    @POST("/rest/dp/uidm/users/v1/user-by-contact")
    Observable<BaseResponse<String>> getUserByContact(@Query("sendType") String sendType,
                                                @Query("scene") String scene,
                                                @Body Map<String, String> param);

    /**
     * 重置第三方产品用户的密码
     *
     * @return 设置结果
     * @param resetPasswordParam 重置密码所需实体类
     */
    @PUT("/rest/dp/uidm/users/v1/user/third-party/resetvalue/code")
    Observable<BaseResponse<Object>> resetThirdPartyCode(@Body EnergyPasswordParam resetPasswordParam);

    /**
     * 获取app的token
     *
     * @param param 认证参数
     * @return accesstoken
     */
    @POST(APP_TOKEN_URL)
    Observable<BaseResponse<EnergyAuthBean>> requestAppToken(@Body EnergyAuthParam param,
                                                       @Header("appClientId") String accountImpl);

}
