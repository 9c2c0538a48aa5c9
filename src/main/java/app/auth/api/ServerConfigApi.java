package app.auth.api;

import com.velrotia.app.platform.cloud.bean.DeviceRealtimeInfoBean;
import com.velrotia.app.platform.cloud.bean.MQTTBean;
import com.velrotia.app.platform.cloud.bean.SignalDataGroupBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ElvoMexSupportFeatureBean;
import com.velrotia.app.platform.generalmanager.bean.ServerPasswordPolicy;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexDeployLocation;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexServerInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 服务配置相关接口
 */
public interface ServerConfigApi {
    /**
     * 获取服务器部署位置
     */
    @GET("/rest/dp/organization/v5/env/deploy-location")
    Observable<ElvomexDeployLocation> getDeployLocation();

    /**
     * 获取服务器密码策略
     *
     * @return 密码策略信息
     */
    @GET("/rest/netecophoneappservice/powermate/security/v1/policy")
    Observable<ServerPasswordPolicy> getPasswordPolicy();

    /**
     * 获取服务器安装语言接口
     *
     * @return 服务器安装语言
     */
    @GET("/rest/netecophoneappservice/powermate/security/v1/install-language")
    Observable<BaseResponse<String>> getInstallLanguage();

    /**
     * 获取服务器安装语言接口（与getInstallLanguage路径相同）
     *
     * @return 服务器安装语言
     */
    @GET("/rest/netecophoneappservice/powermate/security/v1/install-language")
    Observable<BaseResponse<String>> getInstallLanguageV2();

    /**
     * 获取服务器信息
     *
     * @return 服务器信息
     */
    @GET("/rest/neteco/phoneapp/v2/commonbusiness/getNetworkManagementEnvInfors")
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<ElvomexServerInfo>> getServerInfo();

    /**
     * 注册MSG TOKEN
     *
     * @return 注册结果
     */
    @POST("/rest/elvomex/dppush/v1/app/msgtoken")
    Observable<BaseResponse<Object>> registerMsgToken(@Body Map<String, String> msgToken);

    /**
     * 注销MSG TOKEN
     *
     * @return 注销结果
     */
    @HTTP(method = "DELETE", path = "/rest/elvomex/dppush/v1/app/msgtoken", hasBody = true)
    Observable<BaseResponse<Object>> unregisterMsgToken(@Body Map<String, String> params);

    /**
     * 获取实时信号
     *
     * @return 实时信号数据
     */
    @FormUrlEncoded
    @POST("/rest/elvomex/monitor/v1/signal/common/sampling-signal")
    Observable<BaseResponse<DeviceRealtimeInfoBean>> getRealtimeSignals(@FieldMap Map<String, Object> params);

    /**
     * This read sends params as a query map. The matching write, setConfigSignals, uses different
     * annotations, so the same map is not sent the same way by both.
     */
    @GET("/rest/elvomex/config/device/v1/config/config-signal")
    Observable<BaseResponse<List<SignalDataGroupBean>>> getConfigSignals(@QueryMap Map<String, Object> params);

    /**
     * Uses the same annotation pair as getRealtimeSignals: @FormUrlEncoded on the method and @FieldMap on the map.
     * Those two methods must change together if the encoding of one changes.
     */
    @FormUrlEncoded
    @POST("/rest/elvomex/config/v1/monitor/config/set-signal")
    Observable<BaseResponse<Object>> setConfigSignals(@FieldMap Map<String, Object> params);

    /**
     * 根据Url下载文件
     *
     * @param url url
     * @return 下载结果
     */
    @GET
    Observable<ResponseBody> downloadUrl(@Url String url);

    /**
     * 设置语言
     *
     * @param params 语言数据
     * @return 响应
     */
    @POST("/rest/elvomex/phoneapp/v1/datacenter/modifylanguagetype")
    Observable<Object> setLanguageType(@Body Map<String, Object> params);

    /**
     * 服务器支持的特性
     */
    @GET("/rest/elvomex/phoneapp/v2/common/commoner?router=query-features")
    Observable<BaseResponse<List<ElvoMexSupportFeatureBean>>> getSupportFeatures();

    /**
     * 获取MQTT连接信息
     *
     * @param params 获取Topic所需的相关信息
     * @return MQTT连接信息
     */
    @POST("/rest/elvomex/phoneapp/v1/authenticate/v1/gettopic")
    Observable<BaseResponse<MQTTBean>> getMqttTopic(@Body Map<String, Object> params);

    /**
     * 获取页面路径
     *
     * @param scene    场景
     * @param type     类型
     * @param pageName 页面名称
     * @return 页面路径
     */
    @GET("/rest/elvomex/phoneapp/v2/source/page-path/{scene}/{type}/{pageName}")
    Observable<BaseResponse<String>> getPagePath(@Path("scene") String scene,
            @Path("type") String type, @Path("pageName") String pageName);

    /**
     * This is the only path in this interface under /rest/pvms rather than elvomex or dp. The
     * answer comes back as a wrapped Boolean.
     */
    @POST("/rest/pvms/web/security/v1/prevalidverifycode")
    Observable<BaseResponse<Boolean>> sendPreValidCode(@Body Map<String, Object> params);
}
