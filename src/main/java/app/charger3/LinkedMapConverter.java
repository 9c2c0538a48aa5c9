/*
 * Adapts the static LiveBinMonitorService.mapSignalValues to a raw java.util.function.Function;
 * the argument is cast to LinkedHashMap, so any other Map type fails the cast.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * Converts a LinkedHashMap through LiveBinMonitorService.mapSignalValues.
 */
public final class LinkedMapConverter implements Function {
  public LinkedMapConverter() {}

  @Override
  public Object apply(Object linkedHashMap) {
    return LiveBinMonitorService.mapSignalValues((LinkedHashMap) linkedHashMap);
  }
}
