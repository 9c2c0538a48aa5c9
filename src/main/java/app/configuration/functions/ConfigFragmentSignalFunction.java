/*
 * Maps a ConfigSignalInfo to a boxed Boolean, the result of ConfigFragment.shouldSkipSignal, so it
 * can be used with a raw java.util.function.Function.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ConfigFragment;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import java.util.function.Function;

/**
 * Function
 */
public final class ConfigFragmentSignalFunction implements Function {
    public ConfigFragmentSignalFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        boolean shouldSkipSignal;
        shouldSkipSignal = ConfigFragment.shouldSkipSignal((ConfigSignalInfo) obj);
        return Boolean.valueOf(shouldSkipSignal);
    }
}
