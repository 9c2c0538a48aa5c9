/*
 * Adapts MonitorHomeViewModel.isPrimarySignal to a raw Predicate by casting each tested object to
 * KpiInfo, so other types throw ClassCastException.
 */
package app.functions;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

/**
 * Filter for {@link MonitorHomeViewModel#isPrimarySignal}.
 */
public final class PrimarySignalFilter implements Predicate {
  public PrimarySignalFilter() {}

  @Override
  public final boolean test(Object kpiInfo) {
    return MonitorHomeViewModel.isPrimarySignal(
            (KpiInfo)kpiInfo);
  }
}
