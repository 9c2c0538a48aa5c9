package app.monitor.fragment;

import com.velrotia.app.monitor.ui.fragment.MonitorFragment;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Predicate;

/**
 * Casts each element to SignalValue and delegates to MonitorFragment.hasOpResult. Any other element
 * type throws ClassCastException.
 */
public final class MonitorSignalFilter implements Predicate {
   public MonitorSignalFilter() {}

   @Override
   public final boolean test(Object signalValue) {
      return MonitorFragment.hasOpResult((SignalValue) signalValue);
   }
}
