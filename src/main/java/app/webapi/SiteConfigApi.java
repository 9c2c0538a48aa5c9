package app.webapi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSignalBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationCoreRespBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 站点配置相关接口
 */
public interface SiteConfigApi {
    /**
     * 获取版本信息
     *
     * @param map 查询参数
     * @return 版本信息
     */
    @GET("/get_version_info.asp")
    Observable<String> getVersionInfo(@QueryMap Map<String, String> map);


    /**
     * 启动设备自检
     *
     * @param params 自检参数
     * @return 自检结果
     */
    @FormUrlEncoded
    @POST("/start_device_selfcheck.asp")
    Observable<BaseResponse<OpenSiteStationRespBean>> startDeviceSelfcheck(@FieldMap Map<String, Object> params);

    /**
     * 获取通用配置
     *
     * @param params 查询参数
     * @return 获取通用配置
     */
    @GET("/get_common_info.asp")
    Observable<String> getCommonInfo(@QueryMap Map<String, String> params);

    /**
     * 配置监控信息
     *
     * @param params body
     * @return 是否成功
     */
    @FormUrlEncoded
    @POST("/set_monitor_info.asp")
    Observable<String> setMonitorInfo(@FieldMap Map<String, String> params);

    /**
     * 获取监控信息
     *
     * @param params body
     * @return 查询结果
     */
    @FormUrlEncoded
    @POST("/get_monitor_info.asp")
    Observable<String> getMonitorInfo(@FieldMap Map<String, String> params);

    /**
     * 获取业务监控信息
     *
     * @param params body
     * @return 查询结果
     */
    @FormUrlEncoded
    @POST("/get_business_monitor_info.asp")
    Observable<String> getBusinessMonitorInfo(@FieldMap Map<String, String> params);


    /**
     * 获取开站完成标志
     *
     * @return 完成标志
     */
    @GET("/get_open_site_finish_flag.asp")
    Observable<BaseResponse<Integer>> getOpenSiteFinishFlag();

    /**
     * 获取网管连接状态
     *
     * @return 连接状态
     */
    @GET("/get_elvomex_connect_status.asp")
    Observable<BaseResponse<Integer>> getElvomexConnectStatus();

    /**
     * 配置运营端供电平台信息
     *
     * @param params 参数
     * @return 判断是否调节成功
     */
    @FormUrlEncoded
    @POST("/action/setOperatorPlatformInfo")
    Observable<String> setOperatorPlatformInfo(@FieldMap Map<String, String> params);

    /**
     * 配置信号映射
     *
     * @return 配置结果
     */
    @GET("/config_sig_judge.asp")
    Observable<String> getConfigSigJudge();

    /**
     * 获取token
     *
     * @return token信息
     */
    @GET("/get_csrf_info.asp")
    Observable<String> getToken();

    /**
     * 获取检测状态
     *
     * @return 检测状态
     */
    @GET("/get_topology_detect_status.asp")
    Observable<BaseResponse<OpenSiteStationRespBean>> getTopologyDetectStatus();

    /**
     * 获取iAccess验收结果
     *
     * @return 验收结果
     */
    @GET("/get_iACCESS_acceptance_result.asp")
    Observable<String> getIaccessAcceptanceResult();

    /**
     * 获取应用场景
     *
     * @return 应用场景
     */
    @GET("/get_application_scenario.asp")
    Observable<List<OpenSiteSignalBean>> getApplicationScenario();

    /**
     * 配置维护端供电平台
     *
     * @param params body
     * @return 返回结果
     */
    @POST("/action/setMaintPlatformInfo")
    @FormUrlEncoded
    Observable<String> setMaintPlatformInfo(@FieldMap Map<String, String> params);

    /**
     * 获取通用配置
     *
     * @param params 查询参数
     * @return 查询结果
     */
    @GET("/get_common_info.asp")
    Observable<String> getCommonInfoExtended(@QueryMap Map<String, Object> params);

    /**
     * 进行验收测试
     *
     * @param acceptanceTest 是否开启配置
     * @return 是否开启成功
     */
    @GET("/set_iACCESS_acceptance_test.asp")
    Observable<String> setIaccessAcceptanceTest(@Query("acceptanceTest") String acceptanceTest);

    /**
     * 开站向导配置完成设置开站名称与应用场景
     *
     * @param siteName 站点名称
     * @param applicationScenario 应用场景
     * @param csrf csrf token
     * @param appScene 应用场景
     * @return 返回结果
     */
    @POST("/action/setGuideSiteName")
    @FormUrlEncoded
    Observable<Response<String>> setGuideSiteName(@Field("siteName") String siteName, @Field("applicationScenario") int applicationScenario, @Field("csrf-token") String csrf, @Field("appScene") String appScene);

    /**
     * 信号配置
     *
     * @param params 信号参数
     * @return 配置结果
     */
    @POST("/set_signals_info.asp")
    @FormUrlEncoded
    Observable<String> setSignalsInfo(@FieldMap Map<String, String> params);

    /**
     * 获取智能功控配置
     *
     * @param index 类型
     * @return 配置结果
     */
    @GET("/get_intelligent_power_config.asp")
    Observable<String> getIntelligentPowerConfig(@Query("type") int index);

    /**
     * 获取自检状态
     *
     * @param params 参数
     * @return 自检状态
     */
    @FormUrlEncoded
    @POST("/get_device_selfcheck_status.asp")
    Observable<BaseResponse<OpenSiteStationRespBean>> getDeviceSelfcheckStatus(@FieldMap Map<String, Object> params);

    /**
     * 获取GPRS状态信息
     *
     * @return 状态信息
     */
    @GET("/get_gprs_status_info.asp")
    Observable<String> getGprsStatusInfo();

    /**
     * 获取拓扑信息
     *
     * @param params 参数
     * @return 拓扑信息
     */
    @FormUrlEncoded
    @POST("/get_topology_info.asp")
    Observable<BaseResponse<OpenSiteStationCoreRespBean>> getTopologyInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取配置信息
     *
     * @param realTimeParams 查询参数
     * @param params body
     * @return 配置信息
     */
    @FormUrlEncoded
    @POST("/get_setup_info.asp")
    Observable<String> getSetupInfo(@QueryMap Map<String, Object> realTimeParams, @FieldMap Map<String, Object> params);

    /**
     * 查询运营端平台信息
     *
     * @param params 查询参数
     * @return 详细信息
     */
    @GET("/get_operator_platform_info.asp")
    Observable<String> getOperatorPlatformInfo(@QueryMap Map<String, String> params);

    /**
     * 获取维护平台详情
     *
     * @param params 查询参数
     * @return 维护平台详情
     */
    @GET("/get_maintenance_platform_info.asp")
    Observable<String> getMaintenancePlatformInfo(@QueryMap Map<String, String> params);

    /**
     * 获取站点拓扑
     *
     * @param params body
     * @return 站点拓扑
     */
    @FormUrlEncoded
    @POST("/get_site_topology.asp")
    Observable<String> getSiteTopology(@FieldMap Map<String, String> params);

    /**
     * 获取开站信息
     *
     * @param params 查询参数
     * @return 站点信息
     */
    @GET("/get_open_site_info.asp")
    Observable<String> getOpenSiteInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取配置参数信息
     *
     * @param params body
     * @return 配置参数信息
     */
    @FormUrlEncoded
    @POST("/get_setup_para_info.asp")
    Observable<String> getSetupParaInfo(@FieldMap Map<String, String> params);

    /**
     * 获取站传感器数
     *
     * @return sensorNum 传感器数
     */
    @GET("/get_sensor_num_info.asp")
    Observable<Response<String>> getSensorNumInfo();

}
