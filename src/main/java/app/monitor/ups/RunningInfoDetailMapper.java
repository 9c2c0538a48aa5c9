/*
 * Casts each stream element to a running-info entry and returns its detail list, so a later
 * flatten step can expand it.
 */
package app.monitor.ups;

import com.velrotia.app.monitor.bean.MonitorData;

import java.util.function.Function;

public final class RunningInfoDetailMapper implements Function {
    public RunningInfoDetailMapper() {}

    @Override
    public final Object apply(Object value) {
        return ((MonitorData.RunningInfoData) value).getRunningInfoDetailData();
    }
}
