/*
 * Retrofit interface for the business-analysis endpoints. Each method returns an RxJava
 * Observable, which needs an RxJava call adapter, and that Observable emits the decoded response
 * bean. The station-scoped calls send stationId as the station_id query parameter, which Retrofit
 * leaves out when it is null. fetchUserRetention is a POST sent with no body.
 */
package app.synerel.api2;

import com.velrotia.app.platform.fusionchargeop.bean.ConnectorStatusDetailBean;
import com.velrotia.app.platform.fusionchargeop.bean.ConnectorStatusOverviewBean;
import com.velrotia.app.platform.fusionchargeop.bean.OrderExceptionBean;
import com.velrotia.app.platform.fusionchargeop.bean.TodayOperationsBean;
import com.velrotia.app.platform.fusionchargeop.bean.UserRetentionBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path that the base URL carries.
 */
public interface AnalysisApi {
    /**
     * 获取站点状态监控
     *
     * @return 站点状态信息
     */
    @GET("/rest/dp/business/analysis/v1/overview/station-monitor")
    Observable<ConnectorStatusOverviewBean> fetchStationMonitor();

    /**
     * 获取用户留存
     *
     * @return 用户留存率
     */
    @POST("/rest/dp/business/analysis/v1/user/user-retention")
    Observable<UserRetentionBean> fetchUserRetention();

    /**
     * 获取异常订单信息
     *
     * @param stationId 电站id
     * @return 订单异常信息
     */
    @GET("/rest/dp/business/analysis/v1/stations/exception-analysis")
    Observable<OrderExceptionBean> fetchExceptionAnalysis(@Query("station_id") String stationId);

    /**
     * 获取列队状态
     *
     * @param stationId 电站id
     * @return 列队状态
     */
    @GET("/rest/dp/business/analysis/v1/stations/connector-status")
    Observable<ConnectorStatusDetailBean> fetchConnectorStatus(@Query("station_id") String stationId);

    /**
     * 获取实时营业数据
     *
     * @param stationId 电站id
     * @return 实时营业数据
     */
    @GET("/rest/dp/business/analysis/v1/stations/today-operations")
    Observable<TodayOperationsBean> fetchTodayOperations(@Query("station_id") String stationId);
}
