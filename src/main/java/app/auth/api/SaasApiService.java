package app.auth.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.saas.bean.ATHNotSubscribedAdminBean;
import com.velrotia.app.platform.saas.bean.ATHTransferRoleRequestParamBean;
import com.velrotia.app.platform.saas.bean.AcBean;
import com.velrotia.app.platform.saas.bean.AccessControlRequestBean;
import com.velrotia.app.platform.saas.bean.AccessControlResponseBean;
import com.velrotia.app.platform.saas.bean.AccessStatusRequestBean;
import com.velrotia.app.platform.saas.bean.AccessStatusResponseBean;
import com.velrotia.app.platform.saas.bean.AdvertisementBannerBean;
import com.velrotia.app.platform.saas.bean.AiSwitchInfo;
import com.velrotia.app.platform.saas.bean.AllMessageResultBean;
import com.velrotia.app.platform.saas.bean.BuildTaskParam;
import com.velrotia.app.platform.saas.bean.CompositeMessageBean;
import com.velrotia.app.platform.saas.bean.DeviceCount;
import com.velrotia.app.platform.saas.bean.DeviceKpiResult;
import com.velrotia.app.platform.saas.bean.DomainManagedBean;
import com.velrotia.app.platform.saas.bean.DrillRecordBean;
import com.velrotia.app.platform.saas.bean.EdcmConfigBean;
import com.velrotia.app.platform.saas.bean.EdcmMassageSettingBean;
import com.velrotia.app.platform.saas.bean.EditTenantCondition;
import com.velrotia.app.platform.saas.bean.EfficiencyMainBean;
import com.velrotia.app.platform.saas.bean.EfficiencyMainNewBean;
import com.velrotia.app.platform.saas.bean.EfficiencySubBean;
import com.velrotia.app.platform.saas.bean.EnergyConservationInfo;
import com.velrotia.app.platform.saas.bean.FeatureConfigBean;
import com.velrotia.app.platform.saas.bean.HealthReportBean;
import com.velrotia.app.platform.saas.bean.LogEnableBean;
import com.velrotia.app.platform.saas.bean.MaintenanceBean;
import com.velrotia.app.platform.saas.bean.MessageBean;
import com.velrotia.app.platform.saas.bean.ModuleStatusInfo;
import com.velrotia.app.platform.saas.bean.NvrCamerasBean;
import com.velrotia.app.platform.saas.bean.OrganizationVoBean;
import com.velrotia.app.platform.saas.bean.PueData;
import com.velrotia.app.platform.saas.bean.ResourceCheckBean;
import com.velrotia.app.platform.saas.bean.SaasServiceBean;
import com.velrotia.app.platform.saas.bean.TrafficBean;
import com.velrotia.app.platform.saas.bean.UnifyDeviceBean;
import com.velrotia.app.platform.saas.bean.VersionStatus;
import com.velrotia.app.platform.saas.bean.VideoCamerasArrayBean;
import com.velrotia.app.platform.saas.bean.VideoLiveBean;
import com.velrotia.app.platform.saas.bean.VideoPrivilegeBean;
import com.velrotia.app.platform.saas.bean.VideoResultBean;
import com.velrotia.app.platform.saas.bean.WorkOrderDetailBean;
import com.velrotia.app.platform.saas.bean.WxSettingBean;
import com.velrotia.app.platform.saas.bean.ZoneInfoBean;
import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * 用于连接saas模块的服务
 */
public interface SaasApiService {
    /**
     * 获取关键设备配置版本
     *
     * @param version version
     * @return 配置版本状态
     */
    @GET("/rest/dp/dmaas/edgedc/v5/key-device/config/version")
    Observable<BaseResponse<VersionStatus>> getConfigVersion(@Query("version") String version);

    /**
     * 上报关键信号
     *
     * @param rtReq    rtReq
     * @param signalBean signalBean
     * @return 上报关键信号
     */
    @Headers("Content-Type:application/json")
    @POST("rest/dp/dmaas/edgedc/v5/key-device/key-signal")
    Observable<BaseResponse<UnifyDeviceBean>> reportEKSSignal(@QueryMap Map<String, String> rtReq,
                                                        @Body List<Map<String, Object>> signalBean);

    /**
     * 批量下载关键设备配置
     *
     * @param version version
     * @return 批量下载关键设备配置文件
     */
    @POST("/rest/dp/dmaas/edgedc/v5/key-device/config/batch-file")
    Observable<Response<ResponseBody>> downloadBatchKeyDeviceConfig(@Query("version") String version);

    /**
     * 保存消息推送设置
     *
     * @param setting setting
     * @return 保存消息推送设置 response
     */
    @POST("/rest/dp/dmaas/edgedc/v5/push/msg-setting")
    Observable<BaseResponse<Object>> saveMessagePushSetting(@Body EdcmMassageSettingBean.MessageSettingInfo setting);

    /**
     * 获取可转移角色的成员
     *
     * @param tenantId   tenantId
     * @return 成员 list
     */
    @GET("/rest/dp/dmaas/edgedc/v1/cloud-service/membermgmt/transfer-member")
    Observable<List<ATHNotSubscribedAdminBean>> getTransferMembers(@Query("tenantId") String tenantId);

    /**
     * 获取消息推送设置
     *
     * @param pushType 推送方式
     * @param msgType  配置类型
     * @return 获取消息设置接口 response
     */
    @GET("/rest/dp/dmaas/edgedc/v5/push/msg-setting")
    Observable<BaseResponse<EdcmMassageSettingBean>> getMessagePushSettingInfo(@Query("pushType") String pushType,
                                                                         @Query("msgType") String msgType);

    /**
     * 获取消息推送设置
     *
     * @param pushType 推送方式
     * @param msgType  配置类型
     * @return 获取消息设置接口 response
     */
    @GET("/rest/dp/dmaas/edgedc/v5/push/msg-setting")
    Observable<BaseResponse<EdcmMassageSettingBean>> getMessagePushSetting(@Query("pushType") String pushType,
                                                                     @Query("msgType") String msgType);

    /**
     * 修改消息推送订阅状态
     *
     * @param pushType  pushType
     * @param msgType   msgType
     * @param subscribe subscribe
     * @return 修改订阅状态 response
     */
    @PUT("/rest/dp/dmaas/edgedc/v5/push/msg-setting")
    Observable<BaseResponse<Object>> setMessagePushSubscription(@Query("pushType") String pushType,
                                                          @Query("msgType") String msgType,
                                                          @Query("subscribe") int subscribe);

    /**
     * 查询网元的祖先节点
     *
     * @param dn dn
     * @return 祖先节点列表
     */
    @GET("/rest/elvomex/modelmgr/v1/mo/ancestors")
    Observable<List<DomainManagedBean>> getAncestorList(@Query("dn") String dn);

    /**
     * 更新消息推送设置
     *
     * @param msgSetting msgSetting
     * @return 提交消息推送设置 response
     */
    @POST("/rest/dp/dmaas/edgedc/v5/push/msg-setting")
    Observable<BaseResponse<String>> updateMessagePushSetting(@Body EdcmMassageSettingBean.MessageSettingInfo msgSetting);
    /**
     * 获取能效管理信息
     *
     * @return 能效管理 response
     */
    @GET("/rest/elvomex/topo/rightPanel/energyPanel")
    Observable<BaseResponse<EfficiencyMainBean>> getEfficiencyMainInfo(@Query("dn") String dn);

    /**
     * 获取工单数据
     *
     * @param val   查询值
     * @return 工单数据获取 response
     */
    @GET("/rest/dp/dmaas/edgedc/v1/trouble-shooting/order?type=QUERY_ORDER_TYPE_CSN")
    Observable<BaseResponse<List<WorkOrderDetailBean>>> getTroubleOrder(
            @Query("value") String val);

    /**
     * 获取PUE详情
     *
     * @param param 请求参数
     * @return PUE详情
     */
    @POST("/rest/dpicoolingservice/v1/openapi/puedetail")
    Observable<PueData> getPueData(@Body Map<String, Object> param);

    /**
     * 获取面板信号
     *
     * @return 面板信号 response
     */
    @GET("/rest/elvomex/topo/rightPanel/queryPanelSignal")
    Observable<List<EfficiencySubBean>> getPowerMgrSignal(@QueryMap Map<String, String> elvomexSignal);

    /**
     * 获取AC数据
     *
     * @return 获取AC信息 response
     */
    @GET("/rest/dpicoolingservice/v1/openapi/checkacdata")
    Observable<AcBean> getAcData(@Query("dn") String dn);

    /**
     * 在主页显示广告信息
     *
     * @param lang 语言
     * @return 获取广告信息 response
     */
    @GET("/rest/dp/dmaas/edgedc/v1/config/advertisements")
    Observable<BaseResponse<List<AdvertisementBannerBean>>> getAdvertisement(@Query("lang") String lang);

    /**
     * 修改区域别名
     *
     * @param zoneInfoBean zoneInfoBean
     * @return 修改租户名称 response
     */
    @POST("/rest/dpcloud/tenant/web/v1/zone-alias/{zoneId}")
    Observable<BaseResponse<String>> updateZoneAlias(@Path("zoneId") String zoneId, @Body ZoneInfoBean zoneInfoBean);

    /**
     * 创建编译任务
     *
     * @param param param
     * @return 创建编译任务 response
     */
    @POST("/rest/elvomex/dpnelog/v1/tasks/createtask")
    Observable<BaseResponse<Object>> compileWthClientPackage(@Body BuildTaskParam param);

    /**
     * 更新envId
     *
     * @param param param
     * @return 更新envId response
     */
    @Headers("Content-Type:application/json")
    @POST("/rest/neteco/saas/v1/networkElement/enroll")
    Observable<BaseResponse<Object>> updateEnvId(@Body Map<String, Object> param);

    /**
     * 更新TokenId
     *
     * @param param param
     * @return 更新推送token response
     */
    @Headers("Content-Type:application/json")
    @POST("/rest/elvomex/phoneapp/v1/datacenter/updatepushtoken")
    Observable<BaseResponse<Object>> updateTokenId(@Body Map<String, String> param);

    /**
     * 撤销隐私声明
     *
     * @return 撤销隐私声明 response
     */
    @POST("/rest/dp/charge/public-charge/v1/user/revoke-privacy-statement")
    Observable<Map<String, Object>> cancelUserStaff(@Body Map<String, Object> param);

    /**
     * 下载演练记录文件
     *
     * @param fileType 文件类型
     * @param fileId 文件id
     * @return 演练记录文件
     */
    @GET("/rest/dp/dmaas/edgedc/v1/exercise/file/download")
    Observable<Response<ResponseBody>> downloadDrillRecord(@Query("fileType") String fileType,
                                                     @Query("fileId") String fileId);

    /**
     * 获取应用功能配置
     *
     * @return 功能配置 response
     */
    @GET("/rest/dp/dmaas/edgedc/v5/apps-config")
    Observable<BaseResponse<FeatureConfigBean>> getFeatureConfig(@Query("version") String version);

    /**
     * 获取能效信息
     *
     * @return 能效信息 response
     */
    @GET("/rest/elvomex/saas/v1/topo/view/saas/energy")
    Observable<EfficiencyMainNewBean> canShowBackAllValuePage(@Query("dn") String dn);

    /**
     * 退订云服务前的预检查
     *
     * @return response
     */
    @GET("/rest/dp/dmaas/edgedc/v1/cloud-service/unsubscribe/pre-check")
    Observable<BaseResponse<String>> exitCloudApp();

    /**
     * 退订云服务
     *
     * @param params params
     * @return response
     */
    @PUT("/rest/dp/dmaas/edgedc/v1/cloud-service/unsubscribe")
    Observable<BaseResponse<String>> selectCloudApp(@Body Map<String, Object> params);

    /**
     * 上传演练记录
     *
     * @param params params
     * @return 上传结果 response
     */
    @PUT("/rest/dp/dmaas/edgedc/v1/exercise/record")
    Observable<String> uploadDrillRecord(@Body DrillRecordBean params);

    /**
     * 查询演练记录
     *
     * @param params params
     * @return 演练记录 response
     */
    @POST("/rest/dp/dmaas/edgedc/v1/exercise/record")
    Observable<List<DrillRecordBean>> queryDrillRecord(@Query("fileType") List<String> params);

    /**
     * 获取PUE使能状态
     *
     * @return PUE使能状态 response
     */
    @GET("rest/elvomex/saas/v1/topo/view/saas/pue-enable-status")
    Observable<BaseResponse<Boolean>> canShowPue(@Query("dn") String dn);

    /**
     * 查询通用配置
     *
     * @return 配置 response
     */
    @GET("/rest/dp/dmaas/edgedc/v1/common/config")
    Observable<BaseResponse<EdcmConfigBean>> getNeLogUrl(@Query("group") String group,
                                                   @Query("key") String key);

    /**
     * 切换智能冷却模式
     *
     * @param params params
     * @return 切换智能冷却模式返回值 response
     */
    @POST("/rest/dpicoolingservice/v2/module/icooling-switch")
    Observable<AiSwitchInfo> switchAIMode(@Body Map<String, Object> params);

    /**
     * 获取节能信息
     *
     * @return response
     */
    @POST("/rest/dpicoolingservice/v1/openapi/energyconservation")
    Observable<EnergyConservationInfo> getEnergyConservationInfo(@Body Map<String, Object> param);

    /**
     * 获取模块状态
     *
     * @return response
     */
    @GET("/rest/dpicoolingservice/v1/openapi/modulestatus")
    Observable<ModuleStatusInfo> getModuleStatusInfo(@Query("dn") String dn);

    /**
     * 查询日志是否使能
     *
     * @return 查询日志是否使能 response
     */
    @GET("/rest/dp/dmaas/edgedc/v1/trouble-shooting/devlog/device-detail")
    Observable<BaseResponse<LogEnableBean>> queryLogEnable(@Query("dn") String dn);

    /**
     * 分享设备日志
     *
     * @return 分享设备日志 response
     */
    @POST("/rest/dp/dmaas/edgedc/v1/trouble-shooting/devlog/share")
    Observable<BaseResponse<Boolean>> logCompress(@Body Map<String, Object> bodyObj);

    /**
     * 获取过滤后的区域列表
     *
     * @return response
     */
    @GET("/rest/dpcloud/tenant/web/v1/filter-zone-list")
    Observable<List<ZoneInfoBean>> getFilteredZoneList();


    /**
     * 获取区域列表
     *
     * @return response
     */
    @GET("/rest/dpcloud/tenant/web/v1/zone-list")
    Observable<List<ZoneInfoBean>> getZoneList();

    /**
     * 编辑租户名称
     *
     * @param tenantZoneId 租户区域id
     * @param zoneInfoBean zoneInfoBean
     * @return 编辑租户名称
     */
    @PUT("/rest/dpcloud/tenant/web/v1/zone-info/{tenantZoneId}")
    Observable<BaseResponse<String>> editOrganizationName(
            @Path("tenantZoneId") String tenantZoneId, @Body EditTenantCondition zoneInfoBean);

    /**
     * 获取消息推送是否可用
     *
     * @return 消息推送是否可用
     */
    @GET("/rest/dp/dmaas/edgedc/v5/push/callhome/available")
    Observable<BaseResponse<Boolean>> getMsgSubscription();

    /**
     * 退出租户组织
     *
     * @param tenantZoneId tenantZoneId
     * @param accessToken  用户id
     * @param zoneId       zoneId
     * @return response
     */
    @DELETE("/rest/dp/uidm/usermgmt/er/v1/tenantuser/exit")
    Observable<ResponseBody> deleteCurrentOrganization(@Query("tenantZoneId") String tenantZoneId,
                                                 @Header("uid") String accessToken,
                                                 @Header("zone-id") String zoneId);


    /**
     * 获取UPS和智能母线结构
     *
     * @param getModbusUPSOptionJson getModbusUPSOptionJson
     * @return UPS和智能母线结构 response
     */
    @GET("/rest/neteco/phoneapp/v2/commonbusiness/device/getModbusUpsIbox")
    Observable<BaseResponse<List<DomainNode>>> getModbusUpsIbox(@QueryMap Map<String, String> getModbusUPSOptionJson);

    /**
     * 转移租户角色
     *
     * @param data data
     * @param zoneId zoneId
     * @return 转移租户角色  response
     */
    @POST("/rest/dp/uidm/tenant/v1/transfer-role")
    Observable<ResponseBody> transferTenantRole(@Body ATHTransferRoleRequestParamBean data,
                                          @Header("zone-id") String zoneId);

    /**
     * 获取关键设备KPI
     *
     * @param elvomexSignal elvomexSignal
     * @return 关键设备KPI response
     */
    @GET("/rest/elvomex/topo/view/keydevice/tab/kpi")
    Observable<DeviceKpiResult> getDeviceKpi(@QueryMap Map<String, String> elvomexSignal);

    /**
     * 获取环境信息
     *
     * @param dn 请求参数
     * @return 环境信息 response
     */
    @GET("/rest/neteco/phoneapp/v2/commonbusiness/device/getEnvironmentalInfors")
    Observable<BaseResponse<String>> getEnvironmentalInfors(@QueryMap Map<String, String> dn);

    /**
     * 发送相机心跳，保持相机在线
     *
     * @param modelDnParm 模块dn
     * @param typeParm    类型
     * @return 心跳结果 response
     */
    @PUT("/rest/dp/dmaas/ipcmgt/v1/cameras/heartbeat")
    Observable<VideoResultBean<Boolean>> heartbeatVideo(@Query("moduleDn") String modelDnParm,
                                                  @Query("type") int typeParm);

    /**
     * 获取视频流session
     *
     * @param cameraList 相机dn
     * @param streamTypeParam 流类型
     * @return 视频流 response
     */
    @GET("/rest/dp/dmaas/ipcmgt/v1/cameras/live-connections")
    Observable<VideoLiveBean> getVideoLives(@Query("dn") String cameraList,
                                      @Query("streamType") int streamTypeParam);

    /**
     * 获取nvr相机
     *
     * @param nvrDnParam nvrDn
     * @return nvr相机 response
     */
    @GET("/rest/dp/dmaas/ipcmgt/v1/traffic")
    Observable<NvrCamerasBean> getVideoTraffic(@Query("nvrDn") String nvrDnParam);

    /**
     * 检查模块下的相机
     *
     * @param modelDnParam 模块dn
     * @return 检查结果 response
     */
    @GET("/rest/dp/dmaas/ipcmgt/v1/cameras/check")
    Observable<BaseResponse<Boolean>> getCheck(@Query("moduleDn") String modelDnParam);

    /**
     * 获取相机剩余流量
     *
     * @param signalJson 相机dn
     * @return 剩余流量 response
     */
    @GET("/rest/dp/dmaas/ipcmgt/v1/cameras/remain-data")
    Observable<TrafficBean> getRemainData(@Query("dn") String signalJson);

    /**
     * 获取模块下的相机
     *
     * @param modelDnParam 模块dn
     * @return 相机列表 response
     */
    @GET("/rest/dp/dmaas/ipcmgt/v1/cameras")
    Observable<VideoCamerasArrayBean> getCameras(@Query("moduleDn") String modelDnParam);

    /**
     * 获取视频服务的开关，是否可点击按钮
     *
     * @return 视频权限 response
     */
    @GET("/rest/dp/dmaas/ipcmgt/v1/privilege")
    Observable<BaseResponse<VideoPrivilegeBean>> getVideoPrivilege();

    /**
     *  创建微信二维码
     *
     * @return 微信二维码数据
     */
    @GET("rest/dpcloud/dpmessagepushservice/wx/v1/qrcode/create")
    Observable<WxSettingBean> getWxQrCode();

    /**
     *  获取微信绑定信息
     *
     * @return 获取微信绑定信息数据
     */
    @GET("rest/dpcloud/dpmessagepushservice/wx/v1/bind")
    Observable<WxSettingBean> getWxBindInfo();

    /**
     *  获取微信设置信息
     *
     * @param type 类型
     * @return 微信设置信息数据
     */
    @GET("rest/dpcloud/dpmessagepushservice/wx/v1/setting")
    Observable<WxSettingBean> getWxSettingInfo(@Query("type") String type);

    /**
     *  获取消息卡片
     * @return 消息卡片
     */
    @GET("/rest/dp/dmaas/edgedc/v5/app-message/card")
    Observable<BaseResponse<CompositeMessageBean>> getAppMsgs();

    /**
     * 获取未读app消息
     * @return 未读app消息
     */
    @GET("/rest/dpcloud/dpmessagepushservice/app/v1/unread")
    Observable<List<com.velrotia.app.platform.saas.bean.MessageBean>> getUnreadAppMsgs();

    /**
     * 已读app消息
     * @param messageId 消息id
     * @return  已读app消息
     */
    @POST("/rest/dpcloud/dpmessagepushservice/app/v1/read")
    Observable<Object> readAppMsg(@Query("messageId") String messageId);

    /**
     * 保存微信设置
     * @param settingVo 微信设置
     * @return 保存结果
     */
    @POST("rest/dpcloud/dpmessagepushservice/wx/v1/setting")
    Observable<Object> saveWxSetting(@Body WxSettingBean.WxSettingVo settingVo);

    /**
     * 解绑微信
     * @return 解绑结果
     */
    @POST("rest/dpcloud/dpmessagepushservice/wx/v1/unbind")
    Observable<Object> unbindWx();

    /**
     * 云端app消息已读和未读列表
     * @param page 页码
     * @param size 条数
     * @return 消息列表
     */
    @GET("/rest/dp/mp/mp-app/v1/allmessage")
    Observable<AllMessageResultBean> getAllMessageInfo(@Query("page") int page, @Query("size") int size);

    /**
     * 云端门禁开门请求
     * @param params 门禁云端开门请求参数
     * @return 开门请求结果
     */
    @POST("/rest/dpcloud/dpaccesscontrolservice/v1/device/remoteoperate")
    Observable<AccessControlResponseBean> remoteOperate(@Body AccessControlRequestBean params);

    /**
     * 云端门禁状态查询
     * @param bean 门禁云端开门状态查询请求参数
     * @return 门禁状态
     */
    @POST("/rest/dpcloud/dpaccesscontrolservice/v1/device/query")
    Observable<AccessStatusResponseBean> queryReqStatus(@Body AccessStatusRequestBean bean);

    /**
     * 更新健康报告已读状态
     *
     * @param params params
     * @return response
     */
    @Headers("Content-Type:application/json")
    @PUT("/rest/dp/dmaas/edgedc/v5/health-report/read-status")
    Observable<BaseResponse<String>> updateHealthReportReadStatus(@Body Map<String, Object> params);

    /**
     * 修改视频权限
     *
     * @param authorized 是否授权
     * @return 视频权限 response
     */
    @PUT("/rest/dp/dmaas/ipcmgt/v1/privilege")
    Observable<BaseResponse<VideoPrivilegeBean>> updateVideoPrivilege(@Query("authorized") boolean authorized);

    /**
     * 获取维护统计
     *
     * @return 维护统计 response
     */
    @GET("/rest/elvomex/saas/v1/topo/view/maintenance/total")
    Observable<BaseResponse<MaintenanceBean>> getMaintenanceTotal();

    /**
     * 分页获取app消息
     *
     * @param pageNo 页码
     * @param pageSize 条数
     * @return 消息列表
     */
    @GET("/rest/dp/dmaas/edgedc/v5/app-message/list")
    Observable<BaseResponse<List<MessageBean>>> getAppMessageList(@Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    /**
     * 查询云服务用户账号
     *
     * @return response
     */
    @POST("/rest/dp/dmaas/edgedc/v5/cloud-service/user/account")
    Observable<BaseResponse<Boolean>> checkCloudUserAccount();

    /**
     * 查询设备数量
     *
     * @return 设备数量 response
     */
    @GET("/rest/neteco/saas/v1/topo/view/saas/queryDeviceCount")
    Observable<BaseResponse<DeviceCount>> queryDeviceCount();

    /**
     * 查询全部组织
     *
     * @param name 组织名称
     * @return 组织列表
     */
    @GET("/rest/dp/dmaas/edgedc/v5/organization/all")
    Observable<BaseResponse<List<OrganizationVoBean>>> getAllOrganizations(@Query("name") String name);

    /**
     * 下载单个关键设备配置
     *
     * @param version version
     * @param type type
     * @return 关键设备配置文件
     */
    @POST("/rest/dp/dmaas/edgedc/v5/key-device/config/single-file")
    Observable<Response<ResponseBody>> downloadSingleKeyDeviceConfig(@Query("version") String version,
                                                               @Query("type") String type);

    /**
     * 下载维护计划报告
     *
     * @param params params
     * @return 维护计划报告文件
     */
    @POST("/rest/dp/dmaas/edgedc/v1/maintenance/plan/report")
    @Streaming
    Observable<Response<ResponseBody>> downloadMaintenancePlanReport(@Body Map<String, Object> params);

    /**
     * 停止服务前的资源预检查
     *
     * @param userId 用户id
     * @return 检查结果
     */
    @GET("/rest/dp/charge/public-charge/v1/stopservice/pre-check")
    Observable<ResourceCheckBean> checkStopServiceResource(@Header("userId") String userId);

    /**
     * 获取健康报告列表
     *
     * @param filter 过滤条件
     * @return 健康报告列表
     */
    @GET("/rest/dp/dmaas/edgedc/v5/health-report/reports")
    Observable<BaseResponse<List<HealthReportBean>>> getHealthReports(@Query("filter") String filter);

    /**
     * 近端设备接入
     *
     * @param params params
     * @return response
     */
    @Headers("Content-Type:application/json")
    @POST("/rest/dp/dmaas/edgedc/v1/cloud-service/proximal/device-access")
    Observable<BaseResponse<String>> accessProximalDevice(@Body Map<String, Object> params);

    /**
     * 获取微信配置是否可用
     *
     * @return 微信配置是否可用
     */
    @GET("/rest/dpcloud/dpmessagepushservice/wx/v1/config")
    Observable<Boolean> getWxConfig();

    /**
     * 获取未读健康报告id
     *
     * @return 未读报告id列表
     */
    @GET("/rest/dp/dmaas/edgedc/v5/health-report/unread-report-ids")
    Observable<BaseResponse<List<String>>> getUnreadReportIds();

    /**
     * 导出健康报告pdf
     *
     * @param reportId 报告id
     * @return pdf文件
     */
    @GET("/rest/dp/dmaas/edgedc/v5/health-report/export-pdf")
    @Streaming
    Observable<Response<ResponseBody>> exportHealthReportPdf(@Query("reportId") String reportId);

    /**
     * 获取应用服务列表
     *
     * @param filter 过滤条件
     * @return 服务列表
     */
    @GET("/rest/dp/dmaas/edgedc/v5/apps/service")
    Observable<BaseResponse<List<SaasServiceBean>>> getSaasServices(@Query("filter") String filter);
}
