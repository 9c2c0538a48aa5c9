package app.charger3;

import java.util.List;
import java.util.function.Function;

/**
 * Passes a List to LiveBinMonitorService.mapSignalList. The int constructor argument is unused.
 */
public final class SignalListMapper implements Function {
  public SignalListMapper() {}

  @Override
  public Object apply(Object p0) {
    return LiveBinMonitorService.mapSignalList((List) p0);
  }

  public SignalListMapper(int i) {}
}
