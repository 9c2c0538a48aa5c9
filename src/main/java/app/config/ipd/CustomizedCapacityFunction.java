/*
 * Untyped Function that casts its argument to the nested IpdConfigInfo.SignalSets type, not
 * IpdConfigInfo itself, and returns its customized capacity value.
 */
package app.config.ipd;

import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;

import java.util.function.Function;

public final class CustomizedCapacityFunction implements Function {
    public CustomizedCapacityFunction() {
    }

    @Override
    public final Object apply(Object signalSets) {
        return ((IpdConfigInfo.SignalSets) signalSets).getCustomizedCapacity();
    }
}
