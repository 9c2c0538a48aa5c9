package app.webapi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 监控相关接口
 */
public interface MonitorApi {
    /**
     * Interface fields are implicitly public static final, so these codes are shared constants.
     * They are strings, not ints: compare them with equals(), since a code read from response text
     * is a different object from the constant.
     */
    String CODE_0 = "0";

    String CODE_1 = "1";

    String CODE_2 = "2";

    String CODE_3 = "3";

    String CODE_5 = "5";

    String CODE_6 = "6";

    /**
     * CODE_10 is two characters, so a check on only the first character would take it for CODE_1.
     */
    String CODE_10 = "10";

    /**
     * 设置告警配置
     *
     * @param params body
     * @return 是否成功
     */
    @FormUrlEncoded
    @POST("/set_alarm_cfg.asp")
    Observable<String> setAlarmCfg(@FieldMap Map<String, String> params);

    /**
     * 查询告警配置
     *
     * @param type 类型
     * @param para 参数
     * @return 告警配置
     */
    @FormUrlEncoded
    @POST("/get_alarm_cfg.asp")
    Observable<String> getAlarmCfg(@Field("type") String type, @Field("para") String para);

    /**
     * 获取监控信息
     *
     * @param params 查询参数
     * @return 查询结果
     */
    @GET("/get_monitor_info.asp")
    Observable<String> getMonitorInfo(@QueryMap Map<String, String> params);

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
     * 配置监控信息
     *
     * @param params body
     * @return 是否成功
     */
    @FormUrlEncoded
    @POST("/set_monitor_info.asp")
    Observable<String> setMonitorInfo(@FieldMap Map<String, String> params);

    /**
     * 获取历史数据
     *
     * @param params 查询参数
     * @return 查询结果
     */
    @GET("/get_history_info.asp")
    Observable<String> getHistoryInfo(@QueryMap Map<String, Object> params);
}
