package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * Converts a LinkedHashMap through LiveBinMonitorService.mapSignalValues. The int constructor
 * argument is unused.
 */
public final class LinkedMapConverter implements Function {
  public LinkedMapConverter() {}

  @Override
  public Object apply(Object linkedHashMap) {
    return LiveBinMonitorService.mapSignalValues((LinkedHashMap) linkedHashMap);
  }

  public LinkedMapConverter(int i) {}
}
