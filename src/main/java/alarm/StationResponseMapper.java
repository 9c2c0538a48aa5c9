package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.StationResponse;

import kj.o_2;

public final class StationResponseMapper implements o_2
{
    public StationResponseMapper() {}

    /**
     * Accepts only StationResponse; the conversion is delegated to toStationOperationResult.
     */
    @Override
    public final Object apply(Object r) throws Throwable
    {
        return ElvomexSiteNodeService.toStationOperationResult((StationResponse) r);
    }

    public StationResponseMapper(int i) {}
}
