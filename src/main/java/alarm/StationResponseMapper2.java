/*
 * An RxJava mapper that casts each item to StationResponse and returns
 * ElvomexSiteNodeService.toStationResult; anything that call throws reaches the stream as an
 * error.
 */
package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.StationResponse;

import io.reactivex.rxjava3.functions.Function;

public final class StationResponseMapper2 implements Function {
    public StationResponseMapper2() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexSiteNodeService.toStationResult((StationResponse) obj);
    }
}
