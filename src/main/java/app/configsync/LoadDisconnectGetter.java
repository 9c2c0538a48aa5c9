/*
 * Stream Function that maps a SignalSets to its getLoadDisconnectEnable value, the same accessor
 * the signal sets row click uses.
 */
package app.configsync;

import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;

import java.util.function.Function;

public final class LoadDisconnectGetter implements Function {
    public LoadDisconnectGetter() {}

    @Override
    public final Object apply(Object obj) {
        return ((IpdConfigInfo.SignalSets) obj).getLoadDisconnectEnable();
    }
}
