/*
 * Raw Function that casts its argument to SignalValue and returns MonitorFragment.isValueOne for
 * it; other argument types throw ClassCastException.
 */
package app.monitor.fragment;

import com.velrotia.app.monitor.ui.fragment.MonitorFragment;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class ValueOneCheckMapper implements Function {

    public ValueOneCheckMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return MonitorFragment.isValueOne((SignalValue) obj);
    }
}
