/*
 * Raw BinaryOperator that combines two SignalValue inputs with ConfigFragment.mergeSignals,
 * passing them in the order apply received them.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ConfigFragment;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.BinaryOperator;

public final class SignalMergeOperator implements BinaryOperator {
    public SignalMergeOperator() {}

    @Override
    public final Object apply(Object first, Object second) {
        return ConfigFragment.mergeSignals((SignalValue) first, (SignalValue) second);
    }
}
