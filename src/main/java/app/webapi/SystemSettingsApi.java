package app.webapi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 系统设置相关接口
 */
public interface SystemSettingsApi {
    /**
     * 查询配置参数信息
     *
     * @param param 参数
     * @return 详细信息
     */
    @FormUrlEncoded
    @POST("/get_setup_para_info.asp")
    Observable<String> getSetupParaInfo(@FieldMap Map<String, String> param);

    /**
     * 获取特殊含义信息
     *
     * @param params 查询参数
     * @return 查询结果
     */
    @GET("/get_special_implication.asp")
    Observable<String> getSpecialImplication(@QueryMap Map<String, Object> params);


    /**
     * 向指定路径提交参数
     *
     * @param path 请求路径
     * @param param 参数
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST
    Observable<String> postToDynamicPath(@Url String path, @FieldMap Map<String, Object> param);


    /**
     * 获取网管配置
     *
     * @return 返回数据
     */
    @GET("/config_elvomex.asp")
    Observable<String> configElvomex();


    /**
     * 获取u32信号值
     *
     * @param type 类型
     * @param para1 参数1
     * @param para2 参数2
     * @return 详细信息
     */
    @FormUrlEncoded
    @POST("/get_u32_signal_value.asp")
    Observable<String> getU32SignalValue(@Field("type") String type, @Field("para1") String para1, @Field("para2") String para2);

    /**
     * 发送网桥端口IP配置
     *
     * @param params 参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/action/setbrigeIpInfo")
    Observable<String> setBrigeIpInfo(@FieldMap Map<String, String> params);

    /**
     * 发送摄像头IP配置
     *
     * @param params 参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/action/setCameraIpInfo")
    Observable<String> setCameraIpInfo(@FieldMap Map<String, String> params);

    /**
     * 获取重新认证使能状态
     *
     * @param params 参数
     * @return 返回信息
     */
    @FormUrlEncoded
    @POST("/get_recert_enable.asp")
    Observable<String> getRecertEnable(@FieldMap Map<String, Object> params);

    /**
     * 配置B端口批量信息
     *
     * @param params 获取查询的参数
     * @return 配置结果
     */
    @POST("/set_bport_batchinfo_for_liveapp.asp")
    @FormUrlEncoded
    Observable<String> setBportBatchinfoForLiveapp(@FieldMap Map<String, String> params);

    /**
     * 获取B端口批量信息
     *
     * @return 批量信息
     */
    @POST("/get_bport_batchinfo_for_liveapp.asp")
    Observable<String> getBportBatchinfoForLiveapp();


    /**
     * 获取系统IP配置
     *
     * @return 配置信息
     */
    @GET("/config_system_ip.asp")
    Observable<String> configSystemIp();

    /**
     * 手动设置升级密钥
     *
     * @param params 获取导入的参数
     * @return 导入结果
     */
    @POST("/set_update_key_manual.asp")
    @FormUrlEncoded
    Observable<String> setUpdateKeyManual(@FieldMap Map<String, String> params);

    /**
     * 获取VLAN参数
     *
     * @return VLAN参数
     */
    @POST("/get_vlan_para_info.asp")
    Observable<String> getVlanParaInfo();

    /**
     * 获取GPRS配置信息
     *
     * @return 配置信息
     */
    @GET("/get_gprs_info.asp")
    Observable<String> getGprsInfo();

    /**
     * 获取是否支持GPRS
     *
     * @return 查询结果
     */
    @GET("/get_suport_gprs.asp")
    Observable<String> getSupportGprs();

    /**
     * 获取网管配置信息
     *
     * @return 配置信息
     */
    @GET("/get_elvomex_info.asp")
    Observable<String> getElvomexInfo();

    /**
     * 发送IP配置
     *
     * @param params 参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/action/setIpInfo")
    Observable<String> setIpInfo(@FieldMap Map<String, String> params);

    /**
     * 获取系统IP
     *
     * @param params 参数
     * @return 系统IP
     */
    @FormUrlEncoded
    @POST("/get_sys_ip.asp")
    Observable<String> getSysIp(@FieldMap Map<String, String> params);

    /**
     * 获取系统IP与DNS
     *
     * @param params 参数
     * @return 系统IP与DNS
     */
    @FormUrlEncoded
    @POST("/get_sys_ip_and_dns.asp")
    Observable<Response<String>> getSysIpAndDns(@FieldMap Map<String, String> params);

    /**
     * 读取VPN配置（与发送VPN配置同一页面）
     *
     * @return VPN配置页面
     */
    @GET("/action/FsuVPNConfig")
    Observable<String> getFsuVpnConfig();

    /**
     * 发送VPN配置
     *
     * @param params 参数
     * @return 配置结果
     */
    @POST("/action/FsuVPNConfig")
    @FormUrlEncoded
    Observable<String> setFsuVpnConfig(@FieldMap Map<String, String> params);

    /**
     * 配置监控信息
     *
     * @param params 参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/set_monitor_info.asp")
    Observable<String> setMonitorInfo(@FieldMap Map<String, Object> params);

    /**
     * 配置监控信息
     *
     * @param params 参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/set_monitor_info.asp")
    Observable<String> setMonitorInfoV2(@FieldMap Map<String, Object> params);

    /**
     * 获取接线配置信息
     *
     * @return 接线参数
     */
    @GET("/get_wiring_config_info.asp")
    Observable<String> getWiringConfigInfo();


    /**
     * 配置备份IP信息
     *
     * @param params 参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/action/setBackpIpInfo")
    Observable<String> setBackpIpInfo(@FieldMap Map<String, String> params);

    /**
     * 保存接线配置信息
     *
     * @param signalConfigList 信号配置列表
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/set_wiring_config_info.asp")
    Observable<String> setWiringConfigInfo(@Field("sigconfiglist") String signalConfigList);

    /*
     * 配置VLAN信息
     * @param params 参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/action/setVlanInfo")
    Observable<String> setVlanInfo(@FieldMap Map<String, String> params);

    /**
     * 获取干接点配置
     *
     * @return 配置信息
     */
    @GET("/config_drycontact.asp")
    Observable<String> configDryContact();

    /**
     * 获取控制器类型
     *
     * @return 控制器类型
     */
    @GET("/get_controller_type.asp")
    Observable<String> getControllerType();

    /**
     * 通过查询参数配置监控信息
     *
     * @param params 查询参数
     * @return 配置结果
     */
    @GET("/set_monitor_info.asp")
    Observable<String> queryMonitorInfo(@QueryMap Map<String, String> params);

    /**
     * 获取token信息
     *
     * @return token信息
     */
    @GET("/get_csrf_info.asp")
    Observable<String> getToken();

    /**
     * 获取站点信息
     *
     * @param typeId 类型
     * @return 站点信息
     */
    @POST("/get_site_info.asp")
    @FormUrlEncoded
    Observable<String> getSiteInfo(@Field("typeId") String typeId);

    /**
     * 操作支持FE查询
     *
     * @return 操作支持FE
     */
    @GET("/get_system_support_FE.asp")
    Observable<String> getSystemSupportFe();

    /**
     * 获取监控信息
     *
     * @param body 查询参数
     * @return 监控信息
     */
    @GET("/get_monitor_info.asp")
    Observable<String> getMonitorInfo(@QueryMap Map<String, String> body);

    /**
     * 获取PDU告警配置
     *
     * @param type 查询类型
     * @param para 参数索引
     * @return 信息
     */
    @GET("/pdu_get_alarm_cfg.asp")
    Observable<String> getPduAlarmCfg(@Query("type") int type, @Query("para") int para);


    /**
     * 配置APP IP信息
     *
     * @param params 参数
     * @return 配置结果
     */
    @POST("/action/setAppIpInfo")
    @FormUrlEncoded
    Observable<String> setAppIpInfo(@FieldMap Map<String, String> params);


    /**
     * 获取软件包名称
     *
     * @return 返回包名称
     */
    @POST("/get_software_package_name.asp")
    Observable<String> getSoftwarePackageName();

    /**
     * 获取备份IP信息
     *
     * @return 备份信息
     */
    @GET("get_backup_info_ip.asp")
    Observable<String> getBackupInfoIp();

    /**
     * 获取平台参数
     *
     * @param type 类型
     * @return 平台参数
     */
    @GET("/get_platform_param.asp")
    Observable<String> getPlatformParam(@Query("type") int type);

    /**
     * 配置平台参数
     *
     * @param params 参数
     * @return 配置结果
     */
    @POST("/action/setPlatformParam")
    @FormUrlEncoded
    Observable<String> setPlatformParam(@FieldMap Map<String, String> params);

    /**
     * 配置网管信息
     *
     * @param param 网管配置参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/action/setElvomexInfo")
    Observable<String> setElvomexInfo(@FieldMap Map<String, Object> param);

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
     * 修改站点名称
     *
     * @param siteName 站点名称
     * @return 修改结果
     */
    @POST("/action/setSiteName")
    @FormUrlEncoded
    Observable<Response<String>> setSiteName(@Field("siteName") String siteName);

    /**
     * 配置NAT路由信息
     *
     * @param params body
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/action/setNatRouterInfo")
    Observable<String> setNatRouterInfo(@FieldMap Map<String, Object> params);

    /**
     * 配置网络参数
     *
     * @param params 网络参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/action/setNetworkPara")
    Observable<String> setNetworkPara(@FieldMap Map<String, Object> params);

    /**
     * 恢复配置
     *
     * @param params 参数
     * @return 配置结果
     */
    @FormUrlEncoded
    @POST("/action/recoverConfig")
    Observable<String> recoverConfig(@FieldMap Map<String, Object> params);

    /**
     * 获取证书信息
     *
     * @param requestBody 查询参数
     * @return 响应体
     */
    @GET("/get_cert_info.asp")
    Observable<Response<String>> getCertInfo(@QueryMap Map<String, String> requestBody);

    /**
     * 配置干接点
     *
     * @param params 查询参数
     * @param params2 body
     * @return 配置结果
     */
    @POST("/action/setDryContactInfo")
    @FormUrlEncoded
    Observable<String> setDryContactInfo(@QueryMap Map<String, String> params, @FieldMap Map<String, String> params2);

    /**
     * 获取信号信息
     *
     * @param type 类型
     * @param para1 参数1
     * @param para2 参数2
     * @return 信号信息
     */
    @POST("/get_signal_value.asp")
    @FormUrlEncoded
    Observable<String> getSignalValue(@Field("type") String type,
                                @Field("para1") String para1,
                                @Field("para2") String para2);
}
