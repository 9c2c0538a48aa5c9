/*
 * java.util Function mapping each KpiInfo to MonitorHomeViewModel.isEnumKeyFour's result; other
 * argument types fail the cast.
 */
package app.functions;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Function;

public final class KpiInfoMapper implements Function {
    public KpiInfoMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return MonitorHomeViewModel.isEnumKeyFour((KpiInfo) obj);
    }
}
