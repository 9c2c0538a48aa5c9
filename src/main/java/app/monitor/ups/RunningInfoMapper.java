/*
 * Casts each element to MonitorData and returns its running-info list, the first step of each walk
 * over the tree.
 */
package app.monitor.ups;

import com.velrotia.app.monitor.bean.MonitorData;

import java.util.function.Function;

public final class RunningInfoMapper implements Function {
    public RunningInfoMapper() {}

    @Override
    public final Object apply(Object value) {
        return ((MonitorData) value).getRunningInfoData();
    }
}
