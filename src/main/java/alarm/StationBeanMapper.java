package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.StationBean;

import java.util.function.Function;

/**
 * Station bean mapper
 */
public final class StationBeanMapper implements Function<StationBean, Object> {
    public StationBeanMapper() {}

    /**
     * Delegates to ElvomexSiteNodeService.stationToNode; the result is typed Object, so
     * callers must cast.
     */
    @Override
    public Object apply(StationBean stationBean) {
        return ElvomexSiteNodeService.stationToNode(stationBean);
    }
}
