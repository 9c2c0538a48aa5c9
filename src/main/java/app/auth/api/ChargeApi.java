/*
 * Retrofit endpoints for charging piles, charge records, timed charging and adding devices under a
 * site, each returning an RxJava Observable. Paths starting with "/" replace the base URL's path,
 * while bare names such as "startCharging" are resolved against the base URL of whichever Retrofit
 * instance creates this interface. Several methods share one path and differ only in how the
 * request is encoded (form fields versus JSON body) and how the response is typed, so the caller
 * picks the method that matches the payload it holds and the result shape it wants to parse.
 */
package app.auth.api;

import com.velrotia.app.platform.renbedor.bean.AddDeviceBean;
import com.velrotia.app.platform.renbedor.bean.DeviceSnInfoBean;
import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;
import com.velrotia.app.platform.renbedor.bean.StartAppointmentParamBean;
import com.velrotia.app.platform.renbedor.bean.StartChargingParamBean;
import com.velrotia.app.platform.renbedor.bean.StopChargingParamBean;
import com.velrotia.app.platform.renbedor.bean.TimeChargeParamBean;
import com.velrotia.app.platform.renbedor.bean.TimedChargeBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 充电模块接口类
 *
 */
public interface ChargeApi {
    /**
     * 获取桩列表
     *
     * @param type 类型
     * @param dn   dn
     * @return 桩列表
     */
    @GET("/rest/dp/charge-public/v1/app/homepage/device-filter")
    Observable<BaseResponse<List<Device>>> getDeviceList(@Query("type") String type, @Query("dn") String dn);

    /**
     * 充电记录
     *
     * @param map 请求参数
     * @return 充电记录
     */
    @POST("queryChargeRecordList")
    Observable<BaseResponse<List<MonthChargeRecordBean>>> queryChargeRecordList(@Body Map<String, Object> map);

    /**
     * 解绑桩
     *
     * @param request 写入body
     * @return 解绑结果
     */
    @POST("unbindPile")
    Observable<BaseResponse<Object>> unbindPile(@Body Map<String, Object> request);

    /**
     * 启动充电
     *
     * @param startChargingFormBody 启动充电表单参数
     * @return String
     */
    @POST("startCharging")
    @FormUrlEncoded
    Observable<String> startChargingForm(@FieldMap Map<String, Object> startChargingFormBody);

    /**
     * 启动充电
     *
     * @param startChargingFormBody 启动充电表单参数
     * @return String
     */
    @POST("startCharging")
    @FormUrlEncoded
    Observable<String> startChargingEncoded(@FieldMap Map<String, String> startChargingFormBody);

    /**
     * 启动充电
     *
     * @param startChargingFields 启动充电参数
     * @return 启动结果
     */
    @POST("startCharging")
    @FormUrlEncoded
    Observable<BaseResponse<Integer>> startChargingWithFields(@FieldMap Map<String, String> startChargingFields);

    /**
     * Sends the typed parameter bean as a JSON body to the same path as queryChargeTimingString,
     * queryTimedChargeList and queryChargeTimingCount. The payload is left as Object, so the
     * caller must interpret the data inside BaseResponse itself.
     */
    @POST("queryChargeTimingList")
    Observable<BaseResponse<Object>> queryChargeTiming(@Body TimeChargeParamBean paramBean);

    /**
     * Posts a typed bean as the body to "startCharging", the same path used by the form-encoded
     * start methods above. The data is typed Void, so callers can only act on the BaseResponse
     * wrapper and not on any returned payload.
     */
    @POST("startCharging")
    Observable<BaseResponse<Void>> startCharging(@Body StartChargingParamBean paramBean);

    /**
     * Stop counterpart of startCharging; it uses the same bean-as-body encoding and the same Void
     * payload, so only the wrapper carries the outcome.
     */
    @POST("stopCharging")
    Observable<BaseResponse<Void>> stopCharging(@Body StopChargingParamBean paramBean);

    /**
     * Appointment charging goes to the same "startCharging" path as immediate charging, so the
     * server can tell them apart only by the fields of StartAppointmentParamBean.
     */
    @POST("startCharging")
    Observable<BaseResponse<Void>> startAppointmentCharging(@Body StartAppointmentParamBean paramBean);

    /**
     * 预约充电记录
     *
     * @param requestBody 请求的Key-Value
     * @return 预约充电记录
     */
    @POST("queryChargeTimingList")
    @FormUrlEncoded
    Observable<BaseResponse<String>> queryChargeTimingString(@FieldMap Map<String, String> requestBody);

    /**
     * 预约充电记录
     *
     * @param requestBody 请求的Key-Value
     * @return 预约充电记录
     */
    @POST("queryChargeTimingList")
    Observable<BaseResponse<List<TimedChargeBean>> > queryTimedChargeList(@Body Map<String, Object> requestBody);


    /**
     * 预约充电记录
     *
     * @param requestBody 请求的Key-Value
     * @return 预约充电记录
     */
    @POST("queryChargeTimingList")
    @FormUrlEncoded
    Observable<BaseResponse<Integer>> queryChargeTimingCount(@FieldMap Map<String, String> requestBody);

    /**
     * 子站下添加设备
     * @param params 查询参数
     * @param devices 待添加的设备
     * @return BaseResponse<List<DeviceSnInfoBean>>
     */
    @POST("/rest/dp/charge/public-charge/v1/devices-under-site")
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<List<DeviceSnInfoBean>>> addDevicesUnderSite(@QueryMap Map<String, String> params, @Body Map<String, List<AddDeviceBean>> devices);

}
