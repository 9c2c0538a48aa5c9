package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexDeviceKpiResult;

import java.util.function.Function;

public final class DisplayListGetter implements Function {
    public DisplayListGetter() {}

    /**
     * Returns the display list of a KPI result. Input must be a ElvomexDeviceKpiResult.
     */
    @Override
    public Object apply(Object t) {
        return ((ElvomexDeviceKpiResult) t).getDisplayList();
    }
}
