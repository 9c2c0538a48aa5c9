package app.webapi;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * 用于登录相关接口
 */
public interface UserAuthApi {
    /**
     * 用户登陆
     *
     * @param param param
     * @return 登录结果
     */
    @FormUrlEncoded
    @POST("/action/login")
    Observable<String> login(@FieldMap Map<String, Object> param);

    /**
     * 修改默认密码
     *
     * @param params 请求参数
     * @return 修改结果
     */
    @POST("/change_default_pwd.asp")
    @FormUrlEncoded
    Observable<String> changeDefaultPwd(@FieldMap Map<String, String> params);

    /**
     * 发送用户配置
     *
     * @param params 获取查询的参数
     * @return 是否查询成功
     */
    @POST("/set_user_info.asp")
    @FormUrlEncoded
    Observable<String> setUserInfo(@FieldMap Map<String, String> params);

    /**
     * 获取令牌信息
     *
     * @return 令牌信息
     */
    @GET("/get_csrf_info.asp")
    Observable<String> getCsrfInfo();

    /**
     * GET 验证码
     *
     * @param operateType 操作类型
     * @return 响应信息
     */
    @GET("/get_verify_code.asp")
    Observable<ResponseBody> getVerifyCode(@Query("operatetype") String operateType);

    /**
     * 下载验证码图片
     *
     * @param param 文件名
     * @return 文件连接
     */
    @GET("/images/vercode/{path}")
    @Streaming
    Observable<ResponseBody> getVercodeImage(@Path("path") String param);

    /**
     * 获取操作信息认证状态
     *
     * @param operateType 操作类型
     * @return 响应信息
     */
    @GET("/get_verify_display_state.asp")
    Observable<ResponseBody> getVerifyDisplayStateByType(@Query("operatetype") String operateType);

    /**
     * 获取操作信息认证状态
     *
     * @param params 查询参数
     * @return 响应信息
     */
    @GET("/get_verify_display_state.asp?operatetype=")
    Observable<Response<String>> getVerifyDisplayState(@QueryMap Map<String, String> params);


    /**
     * 获取用户权限
     *
     * @return Observable
     */
    @GET("/get_user_priv.asp")
    Observable<String> getUserPriv();

    /**
     * 获取用户状态参数
     *
     * @param params 查询参数
     * @return Observable
     */
    @GET("/request_user_state.asp")
    Observable<ResponseBody> requestUserStateBody(@QueryMap Map<String, Object> params);


    /**
     * 获取需修改密码的用户列表
     *
     * @param params 参数
     * @return 用户列表
     */
    @FormUrlEncoded
    @POST("/get_modify_pwd_user_list.asp")
    Observable<String> getModifyPwdUserList(@FieldMap Map<String, Object> params);

    /**
     * 处理未授权请求
     *
     * @param params 查询参数
     * @return 处理结果
     */
    @POST("/proc_unauthorized_request.asp")
    Observable<String> procUnauthorizedRequest(@QueryMap Map<String, String> params);

    /**
     * 系统注销
     *
     * @param params 参数
     * @return 退出结果
     */
    @FormUrlEncoded
    @POST("/action/logout")
    Observable<ResponseBody> logout(@FieldMap Map<String, Object> params);

    /**
     * 设置默认用户密码
     *
     * @param params body
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/set_default_users_pwd.asp")
    Observable<String> setDefaultUsersPwd(@FieldMap Map<String, Object> params);

    /**
     * 获取用户状态参数
     *
     * @param params 查询参数
     * @return Observable
     */
    @GET("/request_user_state.asp")
    Observable<BaseResponse<String>> requestUserState(@QueryMap Map<String, Object> params);

    /**
     * 设置重新认证
     *
     * @param param param
     * @return result
     */
    @FormUrlEncoded
    @POST("/set_recert.asp")
    Observable<String> setRecert(@FieldMap Map<String, String> param);

    /**
     * 查询重新认证状态
     *
     * @param param 查询参数
     * @return 响应体
     */
    @GET("/set_recert.asp")
    Observable<String> queryRecertState(@QueryMap Map<String, String> param);


    /**
     * 配置WiFi参数
     *
     * @param params 参数
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/action/setWifiPara")
    Observable<String> setWifiPara(@FieldMap Map<String, Object> params);

    /**
     * 配置WiFi兼容参数
     *
     * @param params 参数
     * @return 设置结果
     */
    @FormUrlEncoded
    @POST("/set_wifi_comp_para.asp")
    Observable<String> setWifiCompPara(@FieldMap Map<String, String> params);

    /**
     * 获取WiFi兼容参数
     *
     * @param params 参数
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST("/get_wifi_comp_para.asp")
    Observable<String> getWifiCompPara(@FieldMap Map<String, String> params);
}
