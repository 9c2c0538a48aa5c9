/*
 * Stateless Function adapter for map steps; input that is not a SignalValue throws
 * ClassCastException, while null is cast and passed on unchanged.
 */
package app.monitor.fragment;

import com.velrotia.app.monitor.ui.fragment.RunningInfoAdapter;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * Casts the input to SignalValue and delegates to RunningInfoAdapter.stringUnitOptional.
 */
public final class MonitorSignalMapper implements Function {
   public MonitorSignalMapper() {}

   @Override
   public final Object apply(Object signalValue) {
      return RunningInfoAdapter.stringUnitOptional((SignalValue) signalValue);
   }
}
