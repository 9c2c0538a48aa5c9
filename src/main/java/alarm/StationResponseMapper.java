/*
 * Lets ElvomexSiteNodeService.toOperationResult be passed where an RxJava Function is expected.
 */
package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.StationResponse;

import io.reactivex.rxjava3.functions.Function;

public final class StationResponseMapper implements Function
{
    public StationResponseMapper() {}

    /**
     * Accepts only StationResponse; the conversion is delegated to toOperationResult.
     */
    @Override
    public final Object apply(Object r) throws Throwable
    {
        // The cast is the only type check because the Function is raw; an input of any other type
        // throws ClassCastException.
        return ElvomexSiteNodeService.toOperationResult((StationResponse) r);
    }
}
