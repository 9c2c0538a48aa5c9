package app.webapi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 监控查询相关接口
 */
public interface MonitorQueryApi {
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
     * @param params 查询参数
     * @return 查询结果
     */
    @GET("/get_business_monitor_info.asp")
    Observable<String> getBusinessMonitorInfo(@QueryMap Map<String, String> params);

    /**
     * 请求用户状态信息
     *
     * @param params 查询参数
     * @return 用户状态
     */
    @GET("/request_user_state.asp")
    Observable<String> requestUserState(@QueryMap Map<String, String> params);

    /**
     * 按参数获取监控信息
     *
     * @param params 查询参数
     * @return 查询结果
     */
    @GET("/get_monitor_info_by_para.asp")
    Observable<String> getMonitorInfoByPara(@QueryMap Map<String, String> params);

    /**
     * 获取App资源描述表
     *
     * @param index 索引
     * @return app资源描述表
     */
    @GET("/get_app_res_descript_string.asp")
    Observable<Response<String>> getAppResDescriptString(@Query("index") String index);

    /**
     * 获取首页信息
     *
     * @return 首页信息
     */
    @GET("/get_home_status_info.asp")
    Observable<String> getHomeStatusInfo();

}
