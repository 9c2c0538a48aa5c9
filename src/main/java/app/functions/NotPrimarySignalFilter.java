/*
 * Adapts MonitorHomeViewModel.isNotPrimarySignal to a raw Predicate by casting each tested object
 * to KpiInfo, so any other type throws ClassCastException.
 */
package app.functions;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

/**
 * Filter for {@link MonitorHomeViewModel#isNotPrimarySignal}.
 */
public final class NotPrimarySignalFilter implements Predicate {
  public NotPrimarySignalFilter() {}

  @Override
  public final boolean test(Object kpiInfo) {
    return MonitorHomeViewModel.isNotPrimarySignal(
            (KpiInfo)kpiInfo);
  }
}
