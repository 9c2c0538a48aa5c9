/*
 * Reads the dn id of an OtaDeviceUpgradeTask; input of any other type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

import java.util.function.Function;

public final class OtaDnIdExtractor implements Function {
    public OtaDnIdExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((OtaDeviceUpgradeTask) obj).getDnId();
    }
}
