/*
 * Adapts the static signal-list mapping to a raw java.util.function.Function; the input is cast to
 * List, with no check here on its element types.
 */
package app.charger3;

import java.util.List;
import java.util.function.Function;

/**
 * Passes a List to LiveBinMonitorService.mapSignalList.
 */
public final class SignalListMapper implements Function {
  public SignalListMapper() {}

  @Override
  public Object apply(Object list) {
    return LiveBinMonitorService.mapSignalList((List) list);
  }
}
