/*
 * Raw Function form of MonitorInfoCallback.createTopologyGroup; it casts its argument to Device
 * and returns a TopologyGroupBean that wraps it.
 */
package app.configcheck;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class TopologyGroupMapper implements Function {
    public TopologyGroupMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return MonitorInfoCallback.createTopologyGroup((Device) obj);
    }
}
