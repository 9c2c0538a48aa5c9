/*
 * BinaryOperator that combines two ConfigSignalInfo values into one through
 * ConfigFragment.mergeSignalInfo; the first argument is passed first and the second second,
 * unchanged.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ConfigFragment;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import java.util.function.BinaryOperator;

/**
 * BinaryOperator
 */
public final class ConfigSignalInfoMerger implements BinaryOperator {
    public ConfigSignalInfoMerger() {
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        ConfigSignalInfo mergeSignalInfo;
        mergeSignalInfo = ConfigFragment.mergeSignalInfo((ConfigSignalInfo) first, (ConfigSignalInfo) second);
        return mergeSignalInfo;
    }
}
