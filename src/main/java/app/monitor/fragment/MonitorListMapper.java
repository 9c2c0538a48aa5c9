/*
 * Function adapter that casts its input to a List and returns
 * RunningInfoAdapter.firstRunningInfoOrEmpty of it; input that is not a List throws
 * ClassCastException.
 */
package app.monitor.fragment;

import com.velrotia.app.monitor.ui.fragment.RunningInfoAdapter;

import java.util.List;
import java.util.function.Function;

public final class MonitorListMapper implements Function {
   public MonitorListMapper() {}

   @Override
   public final Object apply(Object runningInfos) {
      return RunningInfoAdapter.firstRunningInfoOrEmpty((List) runningInfos);
   }
}
