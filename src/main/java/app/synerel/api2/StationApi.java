package app.synerel.api2;

import com.velrotia.app.platform.fusionchargeop.bean.ConnectorsBean;
import com.velrotia.app.platform.fusionchargeop.bean.StationDetailBean;
import com.velrotia.app.platform.fusionchargeop.bean.StationsBean;

import rx.Observable2;

import http.HttpGet;
import http.QueryParam;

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
    @HttpGet("/rest/dp/business/station/v1/stations")
    Observable2<StationsBean> fetchStations(@QueryParam("zone_id") String zoneId,
        @QueryParam("station_name") String stationName,
        @QueryParam("offset") int offset, @QueryParam("limit") int limit);

    /**
     * 加载电站详情信息
     *
     * @param zoneId    zoneId
     * @param stationId stationId
     * @return stationDetailBean
     */
    @HttpGet("/rest/dp/business/station/v1/stations/detail")
    Observable2<StationDetailBean> fetchStationDetail(@QueryParam("zone_id") String zoneId,
        @QueryParam("station_id") String stationId);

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
    @HttpGet("/rest/dp/business/station/v1/connectors")
    Observable2<ConnectorsBean> fetchConnectors(@QueryParam("zone_id") String zoneId,
        @QueryParam("station_id") String prerequisite,
        @QueryParam("connector_status") String connectorStatus,
        @QueryParam("offset") int offset, @QueryParam("limit") int limit);
}
