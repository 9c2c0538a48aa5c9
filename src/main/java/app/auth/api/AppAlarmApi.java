package app.auth.api;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmCount;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * App新增告警接口类
 */
public interface AppAlarmApi {
    /**
     * 获取告警级别映射
     *
     * @param threshold 请求参数
     * @return 请求回调
     */
    @GET("/rest/elvomex/phoneapp/v1/global/severity-map")
    Observable<BaseResponse<ElvomexAlarmCount>> getSeverityMap(@QueryMap Map<String, Object> threshold);

    /**
     * 获取告警列表接口
     *
     * @param requestBean 查询参数内容
     * @return 请求回调
     */
    @Headers("Content-Type:application/json")
    @POST("/rest/elvomex/phoneapp/v1/global/alarm/app-alarm-list")
    Observable<BaseResponse<Object>> getAppAlarmList(@Body Map<String, Object> requestBean);

    /**
     * 获取数据中心告警列表
     *
     * @param params 查询参数内容
     * @return 请求回调
     */
    @Headers("Content-Type:application/json")
    @POST("/rest/elvomex/phoneapp/v1/datacenter/query-alarm-list")
    Observable<BaseResponse<Object>> queryDatacenterAlarmList(@Body Map<String, Object> params);

    /**
     * 查询告警详情
     *
     * @param map 请求参数
     * @return 请求响应体
     */
    @GET("/rest/elvomex/phoneapp/v1/global/alarm/app-alarm-details")
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<AlarmDetail>> getAppAlarmDetails(@QueryMap Map<String, Object> map);

    /**
     * 获取数据中心告警详情
     *
     * @param params 请求参数
     * @return 告警详情
     */
    @GET("/rest/elvomex/phoneapp/v1/datacenter/query-alarm-detail")
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<AlarmDetail>> queryDatacenterAlarmDetail(@QueryMap Map<String, Object> params);
}
