package app.auth.api;

import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.AlarmSourceTypeBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmCount;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmOperateResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmRequestOperateResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 告警接口类
 */
public interface AlarmApi {
    /**
     * 获取告警数量
     *
     * @param requestBean 请求参数
     * @return 告警数量
     */
    @POST("/rest/neteco/phoneapp/v2/alarm/getAlarmCount")
    Observable<BaseResponse<ElvomexAlarmCount>> getAlarmCount(@Body ElvomexAlarmParam requestBean);


    /**
     * 获取告警列表
     *
     * @param requestBean 请求体
     * @return 告警列表
     */
    @Headers("Content-Type:application/json")
    @POST("/rest/neteco/phoneapp/v2/alarm/getAlarmList")
    Observable<BaseResponse<Object>> getAppAlarmList(@Body ElvomexAlarmParam requestBean);

    /**
     * 获取告警列表
     *
     * @param requestBean 请求参数
     * @return 告警列表
     */
    @Headers("Content-Type:application/json")
    @POST("/rest/dp/dmaas/edgedc/v1/alarm/alarm-list")
    Observable<BaseResponse<Object>> getAlarmListByPost(@Body ElvomexAlarmParam requestBean);

    /**
     * 获取告警详情接口
     *
     * @param params 请求参数
     * @return 告警详情
     */
    @GET("rest/neteco/phoneapp/v2/alarm/getAlarmDetail")
    Observable<BaseResponse<ElvomexAlarmResponse>> getAlarmDetailByMap(@QueryMap Map<String, String> params);

    /**
     * 获取所有设备类型信息
     *
     * @param productNameInfos 查询字符串
     * @return Observable
     */
    @GET("/rest/elvomex/phoneapp/v2/common/commoner")
    @Headers("router:query-productnameInfos")
    Observable<BaseResponse<AlarmSourceTypeBean>> getProductNameInfos(@Query("queryString") String productNameInfos);

    /**
     * 获取填写告警原因弹框数据
     *
     * @param alarmId      告警id
     * @param alarmGroupId 告警组id
     * @param reasonId     原因id
     * @return 获取填写告警原因弹框数据回调
     */
    @GET("/rest/elvomex/modelmgr/v1/alarm/alarm-reasons")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<List<AlarmCauseInfo>> getAlarmCauseInfos(
            @Query("alarmId") String alarmId,
            @Query("alarmGroupId") String alarmGroupId,
            @Query("reasonId") int reasonId);

    /**
     * 设置当前告警状态
     *
     * @param requestBodyInfo 请求参数
     * @return 操作结果
     */
    @GET("/rest/elvomex/phoneapp/v1/global/set-current-alarm-status")
    Observable<BaseResponse<ElvomexAlarmRequestOperateResult>> setCurrentAlarmStatus(@QueryMap Map<String, Object> requestBodyInfo);

    /**
     * 查询告警操作进度
     *
     * @param jobId 任务id
     * @return 操作结果
     */
    @GET("rest/neteco/phoneapp/v1/global/alarmOperationProgress")
    Observable<BaseResponse<ElvomexAlarmOperateResult>> getAlarmOperationProgress(@Query("jobId") String jobId);

    /**
     * 获取边缘采集器的当前告警详情接口
     *
     * @param params 请求参数
     * @return 告警详情
     */
    @GET("/rest/dp/dmaas/edgedc/v1/alarm/alarm-detail")
    Observable<BaseResponse<ElvomexAlarmResponse>> getEdgeAlarmDetail(@QueryMap Map<String, String> params);

    /**
     * 获取边缘采集器的告警数量
     *
     * @param requestBean 请求体
     * @return 告警数量
     */
    @POST("/rest/dp/dmaas/edgedc/v1/alarm/alarm-count")
    Observable<BaseResponse<ElvomexAlarmCount>> getEdgeAlarmCount(@Body ElvomexAlarmParam requestBean);
}
