/*
 * Gives the app statistics and analysis queries by passing each StatisticsApi call to an
 * AnalysisApi service, which the HttpServiceConnector builds once in the constructor. Every method
 * returns the service's Observable unchanged except that it is composed with
 * ErrorHandlers.errorTransformer(), so all these streams share one error handling path. No state
 * is kept apart from the service reference, so calls may come in any order.
 */
package app.chargestation;

import com.velrotia.app.platform.fusionchargeop.bean.ConnectorStatusDetailBean;
import com.velrotia.app.platform.fusionchargeop.bean.ConnectorStatusOverviewBean;
import com.velrotia.app.platform.fusionchargeop.bean.OrderExceptionBean;
import com.velrotia.app.platform.fusionchargeop.bean.TodayOperationsBean;
import com.velrotia.app.platform.fusionchargeop.bean.UserRetentionBean;

import app.synerel.api.StatisticsApi;
import app.synerel.api2.AnalysisApi;
import app.http.retrofit.HttpServiceConnector;
import http.error.ErrorHandlers;

import io.reactivex.rxjava3.core.Observable;

public class ConnectorStatusRepository implements StatisticsApi {
    /**
     * Created once per repository and shared by every query method below.
     */
    private final AnalysisApi service;

    public ConnectorStatusRepository(HttpServiceConnector httpServiceConnector) {
        service = httpServiceConnector.createService(AnalysisApi.class);
    }

    @Override
    public Observable<ConnectorStatusOverviewBean> getConnectorStatusOverview() {
        // The overview is read from the station monitor request, and the order exceptions come
        // from the exception analysis request, so the interface names and the service names do not
        // match one to one.
        return service.fetchStationMonitor().compose(ErrorHandlers.errorTransformer());
    }

    @Override
    public Observable<UserRetentionBean> getUserRetention() {
        return service.fetchUserRetention().compose(ErrorHandlers.errorTransformer());
    }

    @Override
    public Observable<OrderExceptionBean> getOrderExceptions(String stationDn) {
        return service.fetchExceptionAnalysis(stationDn).compose(ErrorHandlers.errorTransformer());
    }

    @Override
    public Observable<ConnectorStatusDetailBean> getConnectorStatusDetail(String stationStatus) {
        return service.fetchConnectorStatus(stationStatus).compose(ErrorHandlers.errorTransformer());
    }

    @Override
    public Observable<TodayOperationsBean> getTodayOperationsByStation(String stationDn) {
        return service.fetchTodayOperations(stationDn).compose(ErrorHandlers.errorTransformer());
    }

    @Override
    public Observable<TodayOperationsBean> getTodayOperations() {
        // Uses the same request as getTodayOperationsByStation, with the station identifier passed
        // as null instead of through a separate endpoint.
        return service.fetchTodayOperations(null).compose(ErrorHandlers.errorTransformer());
    }
}
