package com.velrotia.app.platimpl.serviceconnector.chargeone.api;

import com.velrotia.app.platform.renbedor.bean.AlarmNewBaseEntity;
import com.velrotia.app.platform.renbedor.bean.AlarmNewListEntity;
import com.velrotia.app.platform.renbedor.bean.AlarmNewQuestParam;
import com.velrotia.app.platform.renbedor.bean.ChargeRecordPageBean;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.renbedor.bean.ConfigSignalBean;
import com.velrotia.app.platform.renbedor.bean.ContactBean;
import com.velrotia.app.platform.renbedor.bean.DeviceHistoryDataBean;
import com.velrotia.app.platform.renbedor.bean.DeviceRealInfoBean;
import com.velrotia.app.platform.renbedor.bean.EnableWorkSceneBean;
import com.velrotia.app.platform.renbedor.bean.InstructionDialogBean;
import com.velrotia.app.platform.renbedor.bean.ShareUserDeviceBean;
import com.velrotia.app.platform.renbedor.bean.SignalParam;
import com.velrotia.app.platform.renbedor.bean.WorkSceneStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.OnlyDataBaseBean;
import com.velrotia.app.platform.fusionsolar.bean.LiveDataResultBo;
import com.velrotia.app.platform.monitormanager.bean.NextTripInfoBean;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingData;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingPlanRequest;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingPlanResponse;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ConfirmAuthRequest;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.SignalRequestParam;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.SignalSettingParam;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.StartChargeParamsRequest;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.StopChargeParamsRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for charger endpoints. A path that starts with '/' replaces the whole path of
 * the base URL, so only the scheme, host and port of that URL are kept for it.
 */
public interface ChargerHttpServiceApi {
    /**
     * 查询报警内容
     *
     * @param body 请求的报警代码参数
     * @return 返回异步查询结果
     */
    @POST("/rest/pvms/fm/v1/query/csns")
    Observable<BaseResponse<List<AlarmNewListEntity>>> getAlarmReasons(@Body Map<String, Object> body);

    /**
     * 查询报警列表
     *
     * @param request 请求的报警查询参数
     * @return 返回异步查询此列表
     */
    @POST("/rest/pvms/fm/v1/query")
    Observable<BaseResponse<AlarmNewBaseEntity>> queryAlarmNewList(@Body AlarmNewQuestParam request);

    /**
     * 查询电桩的信号后修改的信号
     *
     * @param queryStationList 请求参数
     * @return 返回查询结果
     */
    @POST("/rest/elvomex/web/homemgr/v1/device/get-config-info")
    Observable<Map<Integer, List<SignalParam>>> getSignalParams(@Body Map<String, Object> queryStationList);

    /**
     * 查询电桩的信号
     *
     * @param queryMap 请求的设备dn和信号Ids
     * @return 返回查询结果
     */
    @POST("/rest/elvomex/web/homemgr/v1/device/get-realtime-info")
    Observable<Map<Integer, List<SignalParam>>> getSignalInfoRealtime(@Body Map<String, Object> queryMap);

    /**
     * 查询电桩执行的计划
     *
     * @param dn_ 请求的设备标识
     * @return 返回查询结果
     */
    @GET("/rest/elvomex/web/homemgr/v1/charger/plan/query-plan")
    Observable<ChargingPlanResponse> getChargePlan(@Query("dnId") long dn_);

    /**
     * 查询电桩与每日充电行程计划
     *
     * @param dn 请求的设备标识
     * @return 返回查询结果
     */
    @GET("/rest/elvomex/web/homemgr/v1/charger/plan/next-trip")
    Observable<BaseResponse<NextTripInfoBean>> getNextTrip(@Query("dnId") long dn);

    /**
     *  设置电桩与每日充电行程计划
     * @param dnId   请求的设备标识
     * @param departureTime 下次行程出发时间
     * @param socExp 下次行程充电量
     * @param queryForTomorrow 账号ID
     * @return 返回查询结果
     */
    @POST("/rest/elvomex/web/homemgr/v1/charger/plan/next-trip")
    Observable<BaseResponse<Void>> setNextTrip(@Query("dnId") long dnId,
            @Query("nextTripTime") String departureTime, @Query("chargingEnergy") float socExp,
            @Query("accountId") String queryForTomorrow);

    /**
     * 获取电桩的充电过程数据
     *
     * @param body 请求的充电数据获取参数
     * @return 返回充电数据列表
     */
    @POST("/rest/elvomex/web/homemgr/v1/charger/device/query-process-data")
    Observable<List<ChargingData>> getChargingData(@Body Map<String, Object> body);

    /**
     * 查询电桩最近一次充电记录
     *
     * @param dnId 请求的设备标识
     * @param chargeSerialNumber 充电流水号
     * @return 返回充电数据
     */
    @GET("rest/elvomex/web/homemgr/v1/charger/charge-record/query-last-record")
    Observable<BaseResponse<ChargingData>> getLastChargingData(@Query("dnId") long dnId,
            @Query("chargeSerialNumber") String chargeSerialNumber);

    /**
     * 查询电桩子设备列表
     *
     * @param body 请求参数
     * @return 返回设备列表
     */
    @GET("/rest/elvomex/web/config/device/v1/children-list")
    Observable<BaseResponse<List<ChargerDeviceBean>>> getChildDeviceList(@QueryMap Map<String, Object> body);

    /**
     * 查询设备功率
     *
     * @param stationDn 电站dn
     * @return 设备功率数据
     */
    @GET("/rest/pvms/web/device/v1/station-power")
    Observable<Map<String, String>> getInverterPower(@Query("stationDn") String stationDn);

    /**
     * 查询设备列表
     *
     * @param body 请求参数
     * @return 返回设备列表
     */
    @GET("/rest/elvomex/web/config/device/v1/device-list")
    Observable<BaseResponse<List<ChargerDeviceBean>>> getDeviceList(@QueryMap Map<String, Object> body);

    /**
     * 获取电桩可以进行的功能
     *
     * @param body 请求的充电数据获取参数
     * @return 返回充电功能相关配置
     */
    @POST("/rest/dp/web/homemgr/v1/charger/device/chargepile-features")
    Observable<Map<String, Map<String, Boolean>>> getChargeFeature(@Body List<Integer> body);

    /**
     * 获取算法充放电数据
     *
     * @param body 请求的充电数据获取参数
     * @return 返回充电数据相关配置的集合
     */
    @POST("/rest/dp/web/homemgr/v1/charger/device/charge-livedata")
    Observable<Map<Integer, List<SignalParam>>> getChargeLivedata(@Body Map<String, Object> body);

    /**
     * 查询围页配置的信号
     *
     * @param dn_ 请求的电桩DN
     * @return 返回充电数据相关配置的集合
     */
    @GET("/rest/pvms/web/device/v1/deviceExt/get-config-signals")
    Observable<BaseResponse<List<ConfigSignalBean>>> getConfigSignal(@Query("dn") String dn_);

    /**
     * 上送围页配置的信号
     *
     * @param dn_ 请求的电桩DN
     * @param body 请求的电桩信号
     * @return 返回设置结果
     */
    @FormUrlEncoded
    @POST("/rest/pvms/web/device/v1/deviceExt/set-config-signals")
    Observable<BaseResponse<Object>> setConfigSignals(@Field("dn") String dn_,
            @Field("changeValues") String body);

    /**
     * 设置流程配置信息
     *
     * @param request 请求的信号配置设置参数
     * @return 返回异步设置结果
     */
    @Headers("Content-Type:application/json")
    @POST("/rest/elvomex/web/homemgr/v1/device/set-config-info")
    Observable<Void> setConfigInfo(@Body SignalSettingParam request);

    /**
     * 查询充电工作场景信息
     *
     * @param body 请求的设置参数
     * @return 返回设置结果
     */
    @POST("/rest/pvms/web/trialuse/v1/scene/enable-work-scene")
    Observable<EnableWorkSceneBean> getWorkScene(@Body Map<String, String> body);

    /**
     * 根据工作场景信息
     *
     * @param body 请求的设置参数
     * @return 返回设置结果
     */
    @POST("/rest/pvms/web/trialuse/v1/scene/work-scene-status")
    Observable<WorkSceneStatusBean> getWorkSceneStatus(@Body Map<String, String> body);

    /**
     * 根据工作场景获取对应的指导描述
     *
     * @param scene 请求的设置参数
     * @return 返回设置结果
     */
    @GET("/rest/pvms/web/trialuse/v1/scene/precautions-info")
    Observable<InstructionDialogBean> getPrecautionsInfo(@Query("scene") String scene,
            @Query("dnId") String dnId);

    /**
     * 充电桩发起充电
     *
     * @param request 请求的设置参数
     * @return 返回异步结果
     */
    @POST("/rest/elvomex/web/homemgr/v1/charger/charge/start-charge")
    Observable<Void> startCharge(@Body StartChargeParamsRequest request);

    /**
     * 充电桩发起计划充电
     *
     * @param request 请求的设置参数
     * @return 返回异步结果
     */
    @POST("/rest/elvomex/web/homemgr/v1/charger/plan/config-plan")
    Observable<Void> configPlan(@Body ChargingPlanRequest request);

    /**
     * 停止计划充电
     *
     * @param request 请求的设置参数
     * @return 返回异步结果
     */
    @POST("/rest/elvomex/web/homemgr/v1/charger/charge/stop-charge")
    Observable<Void> stopCharge(@Body StopChargeParamsRequest request);

    /**
     * 用户点击确定验证过后调用接口通知充电桩
     *
     * @param request 请求的确认鉴权参数
     * @return 返回异步结果
     */
    @POST("/rest/elvomex/web/homemgr/v1/charger/auth/confirm-auth")
    Observable<Void> confirmAuth(@Body ConfirmAuthRequest request);

    /**
     * 用于电桩计划充电界面展示SOC
     *
     * @param request 请求参数
     * @return 返回充电状态
     */
    @POST("/rest/elvomex/web/homemgr/v1/charger/status/charge-status")
    Observable<Map<String, Integer>> getChargeStatus(@Body Map<String, Object> request);

    /**
     * 创建live data数据
     *
     * @param body 包含live data参数的请求数据
     * @return 返回Observable对象，该对象表示异步操作的结果
     */
    @POST("/rest/dp/pvms/livedata/v1/subscribe")
    Observable<LiveDataResultBo> createLiveDataSubscribe(@Body Map<String, Object> body);

    /**
     * 获取电桩的充电记录信息
     * @param body 包含充电桩信息的请求参数
     * @return 返回一个Observable对象，其中包含充电记录分页信息
     */
    @POST("/rest/elvomex/web/homemgr/v2/charger/list-charge-record")
    Observable<BaseResponse<ChargeRecordPageBean>> getChargeRecord(@Body Map<String, Object> body);

    /**
     * 查询共享电桩列表
     *
     * @param body 请求参数
     * @return 返回查询结果
     */
    @GET("/rest/dp/pvms/charge/v1/share-devices")
    Observable<OnlyDataBaseBean<List<ShareUserDeviceBean>>> queryShareUserDeviceList(@QueryMap Map<String, Object> body);

    /**
     *  查询设备历史数据
     *
     * @param body 请求参数
     * @return 返回查询结果
     */
    @GET("/rest/pvms/web/device/v1/device-history-data")
    Observable<BaseResponse<Map<String, DeviceHistoryDataBean>>> queryDeviceHistoryData(@QueryMap Map<String, Object> body);

    /**
     * 充电桩设备信息查询
     *
     * @param body 请求参数
     * @return 返回查询结果
     */
    @GET("/rest/pvms/web/device/v1/device-real-kpi")
    Observable<BaseResponse<DeviceRealInfoBean>> queryDeviceRealKpi(@QueryMap Map<String, Object> body);

    /**
     * 查询live data支持
     *
     * @param dn_ 请求的domainDn字符串
     * @param id_ 请求的featureId整数
     * @return 返回一个可观察的布尔值对象
     */
    @GET("/rest/dp/pvms/livedata/v1/support")
    Observable<Boolean> queryLiveDataSupport(@Query("domainDn") String dn_,
            @Query("featureId") int id_);

    /**
     * 查询系统关于信息
     *
     * @param body 请求的类别
     * @return 返回联系人信息列表
     */
    @GET("/rest/pvms/web/sysparamset/v1/sysabout/sys-aboutinfo")
    Observable<BaseResponse<List<ContactBean>>> sysAboutInfo(@Query("newCategory") String body);

    /**
     * 设置充电桩用户鉴权开关
     *
     * @param params 请求参数
     * @return 返回异步结果
     */
    @POST("/rest/elvomex/web/homemgr/v1/charger/auth/set-charge-auth-switch")
    Observable<Void> setChargeAuthSwitch(@Body Map<String, Object> params);

    /**
     * 获取用户鉴权开关的值
     *
     * @return 返回鉴权开关信息
     */
    @GET("/rest/elvomex/web/homemgr/v1/charger/auth/query-charge-auth-switch")
    Observable<Map<String, String>> getChargeAuthSwitch(@Query("dnId") long deviceId, @Query("gunNumber") int gunNumber);

    /**
     * 电站获取所有电桩sn码，用于校验用户鉴权
     *
     * @param params 电桩参数详情列表
     * @return 返回鉴权哈希列表
     */
    @POST("/rest/elvomex/web/homemgr/v1/device/firstlogin/challenge/auth-hash")
    Observable<List<Map<String, String>>> getAuthHashCode(@Body List<String> params);

    /**
     * 设置电桩名字
     *
     * @return 返回设置结果
     */
    @FormUrlEncoded
    @POST("/rest/elvomex/config/device/v1/config/set-signal")
    Observable<BaseResponse<Void>> setPileName(@FieldMap Map<String, Object> params);
}
