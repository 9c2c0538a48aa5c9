package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.StationResponse;

import kj.o_2;

public final class StationResponseMapper implements o_2
{
    public StationResponseMapper() {}

    /**
     * Accepts only StationResponse; the conversion is delegated to toOperationResult.
     */
    @Override
    public final Object apply(Object r) throws Throwable
    {
        return ElvomexSiteNodeService.toOperationResult((StationResponse) r);
    }

    public StationResponseMapper(int i) {}
}
