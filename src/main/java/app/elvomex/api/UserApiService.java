package app.elvomex.api;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexLoginResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSecurePolicy;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexUserAgreement;
import com.velrotia.app.platimpl.serviceconnector.elvomex.strategy.login.bean.CheckUserContactResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户管理相关接口
 *
 */
public interface UserApiService {
    /**
     * 登录接口
     *
     * @param param 请求参数
     * @return 返回接口数据
     */
    @POST("/rest/dp/organization/v5/user/login")
    Observable<ElvomexLoginResult> login(@Body Map<String, Object> param);

    /**
     * 注册开关
     *
     * @return 注册是否启用实体
     */
    @GET("/rest/dp/organization/v5/user/register-enable")
    Observable<Boolean> isRegisterEnabled();

    /**
     * Description: 查询验证码开关
     *
     * @return 是否需要验证码
     */
    @GET("/rest/dp/organization/v5/user/need-pic-code")
    Observable<Boolean> isPicCodeRequired();

    /**
     * 注册
     *
     * @param param 请求参数
     * @return 注册结果
     */
    @POST("/rest/dp/organization/v5/user/register")
    Observable<ElvomexLoginResult> register(@Body Map<String, Object> param);

    /**
     * Description: 发送验证码
     *
     * @param type 验证码类型
     * @param param 参数
     * @return 发送结果
     */
    @POST("/rest/dp/organization/v5/verification-code/{type}")
    Observable<Object> sendVerificationCode(@Path("type") String type, @Body Map<String, Object> param);

    /**
     * Description: 校验验证码
     *
     * @param verifyBody 请求参数
     * @return 校验结果
     */
    @POST("/rest/dp/organization/v5/verification-code/check")
    Observable<Object> checkVerificationCode(@Body Map<String, Object> verifyBody);

    /**
     * 获取密码策略规格
     *
     * @return {@link ElvomexSecurePolicy}
     */
    @GET("/rest/dp/organization/v5/user/value-policy")
    Observable<ElvomexSecurePolicy> getPasswordPolicy();

    /**
     * 检查是否是注册用户
     *
     * @param param 参数
     * @return 检查是否为注册用户返回值
     */
    @POST("/rest/dp/organization/v5/user/check")
    Observable<CheckUserContactResult> checkUserContact(@Body Map<String, Object> param);

    /**
     * Description: 获取条款信息
     *
     * @param type 条款类型
     * @return 条款详情
     */
    @GET("/rest/dp/organization/v5/statement/get/{type}")
    Observable<ElvomexUserAgreement> getUserAgreement(@Path("type") String type);

    /**
     * Description: 签署条款
     *
     * @param statementId 条款类型
     * @param param 签署参数
     * @return 请求结果
     */
    @POST("/rest/dp/organization/v5/statement/sign/{type}")
    Observable<ResponseBody> signStatement(@Path("type") String statementId, @Body Map<String, Object> param);

    /**
     * Description: 解约条款
     *
     * @param userName 用户名
     * @return 解约结果
     */
    @POST("/rest/dp/organization/v5/statement/cancel-sign/{userName}")
    Observable<ResponseBody> cancelStatementSign(@Path("userName") String userName);

    /**
     * Description: 查询用户需要签署的条款信息
     *
     * @param userName 用户名称
     * @return 需要签署的条款集合
     */
    @GET("/rest/dp/organization/v5/statement/need-sign")
    Observable<List<String>> getUnsignedStatements(@Query("userName") String userName);

    /**
     * Description: 前置校验图片验证码
     *
     * @param params 参数
     * @return 验证码校验结果
     */
    @POST("/rest/dp/organization/v5/picture-code/preVerify")
    Observable<Boolean> preVerifyPictureCode(@Body Map<String, Object> params);

    /**
     * Description: 校验用户信息
     *
     * @param param 参数
     * @return 用户校验结果
     */
    @POST("/rest/dp/organization/v5/user/check-value")
    Observable<Boolean> checkValue(@Body Map<String, Object> param);

    /**
     * Description: 重置密码
     *
     * @param param 请求参数
     * @return 结果
     */
    @POST("/rest/dp/organization/v5/user/reset-value")
    Observable<Boolean> resetValue(@Body Map<String, Object> param);

    /**
     * Description: 修改用户信息
     *
     * @param param 请求参数
     * @return 结果
     */
    @POST("/rest/dp/organization/v5/user/change-value")
    Observable<ElvomexLoginResult> changeUserValue(@Body Map<String, Object> param);

    /**
     * Description: 检查用户身份
     *
     * @param param 请求参数
     * @return 检查用户所属身份
     */
    @POST("/rest/dp/organization/v5/user/check-identity")
    Observable<ResponseBody> checkIdentity(@Body Map<String, Object> param);

    /**
     * Description: 获取验证码图片
     *
     * @param timestamp 时间戳
     * @return 验证码图片
     */
    @GET("/rest/dp/organization/v5/verification-code/picture")
    Observable<ResponseBody> getPictureCode(@Query("timestamp") long timestamp);
}
