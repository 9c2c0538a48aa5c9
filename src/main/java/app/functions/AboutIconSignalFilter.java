/*
 * Adapts MonitorHomeViewModel.isAboutIconSignal to a raw Predicate by casting each tested object
 * to KpiInfo, so any other type throws ClassCastException.
 */
package app.functions;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Predicate;

/**
 * Filter for {@link MonitorHomeViewModel#isAboutIconSignal}.
 */
public final class AboutIconSignalFilter implements Predicate {
  public AboutIconSignalFilter() {}

  @Override
  public final boolean test(Object kpiInfo) {
    return MonitorHomeViewModel.isAboutIconSignal(
            (KpiInfo)kpiInfo);
  }
}
