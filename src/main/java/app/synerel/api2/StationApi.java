package app.synerel.api2;

import com.velrotia.app.platform.fusionchargeop.bean.ConnectorsBean;
import com.velrotia.app.platform.fusionchargeop.bean.StationDetailBean;
import com.velrotia.app.platform.fusionchargeop.bean.StationsBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paging takes an offset and a limit as int query parameters. In fetchConnectors the argument
 * named prerequisite is the one sent as station_id, so callers pass the station id there.
 */
public interface StationApi {
    /**
     * 加载电站信息
     *
     * @param zoneId      zoneId
     * @param stationName 电站名称
     * @param offset      offset
     * @param limit       limit
     */
    @GET("/rest/dp/business/station/v1/stations")
    Observable<StationsBean> fetchStations(@Query("zone_id") String zoneId,
        @Query("station_name") String stationName,
        @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 加载电站详情信息
     *
     * @param zoneId    zoneId
     * @param stationId stationId
     * @return stationDetailBean
     */
    @GET("/rest/dp/business/station/v1/stations/detail")
    Observable<StationDetailBean> fetchStationDetail(@Query("zone_id") String zoneId,
        @Query("station_id") String stationId);

    /**
     * 加载列队信息
     *
     * @param zoneId          zoneId
     * @param prerequisite    prerequisite
     * @param connectorStatus connectorStatus
     * @param offset          offset
     * @param limit           limit
     * @return connectorsBean
     */
    @GET("/rest/dp/business/station/v1/connectors")
    Observable<ConnectorsBean> fetchConnectors(@Query("zone_id") String zoneId,
        @Query("station_id") String prerequisite,
        @Query("connector_status") String connectorStatus,
        @Query("offset") int offset, @Query("limit") int limit);
}
