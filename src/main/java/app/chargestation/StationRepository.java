/*
 * Gives the station, station detail and connector list queries by passing each call to a service
 * that the HttpServiceConnector builds once. Every result Observable is composed with the shared
 * ErrorHandlers transformer. Paging values go through unchanged, and only the connector status
 * filter is converted before it is sent.
 */
package app.chargestation;

import com.velrotia.app.platform.fusionchargeop.bean.ConnectorsBean;
import com.velrotia.app.platform.fusionchargeop.bean.StationDetailBean;
import com.velrotia.app.platform.fusionchargeop.bean.StationsBean;

import app.synerel.api.StationApi;
import app.http.retrofit.HttpServiceConnector;
import http.error.ErrorHandlers;

import io.reactivex.rxjava3.core.Observable;

public class StationRepository implements StationApi {
    /**
     * Written with its full package name because the interface this class implements has the same
     * simple name, StationApi.
     */
    private final app.synerel.api2.StationApi service;

    public StationRepository(HttpServiceConnector httpServiceConnector) {
        service = httpServiceConnector.createService(app.synerel.api2.StationApi.class);
    }

    @Override
    public Observable<StationsBean> getStations(String zoneDn, String stationName, int pageSize, int pageNum) {
        return service.fetchStations(zoneDn, stationName, pageSize, pageNum).compose(ErrorHandlers.errorTransformer());
    }

    @Override
    public Observable<StationDetailBean> getStationDetail(String zoneDn, String stationDn) {
        return service.fetchStationDetail(zoneDn, stationDn).compose(ErrorHandlers.errorTransformer());
    }

    @Override
    public Observable<ConnectorsBean> getConnectors(String zoneDn, String stationDn, int chargerStatus, int pageSize, int pageNum) {
        // A negative chargerStatus means no filter and is sent as an empty string; for example -1
        // becomes "" and 2 becomes "2".
        return service.fetchConnectors(zoneDn, stationDn, chargerStatus < 0 ? "" : Integer.toString(chargerStatus),
                        pageSize, pageNum)
                .compose(ErrorHandlers.errorTransformer());

    }
}
