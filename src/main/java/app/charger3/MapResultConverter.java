package app.charger3;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Wraps ChargerSignalBinService.logDeliveredSignal. The input must be a Map.
 */
public final class MapResultConverter implements Function {
  public MapResultConverter() {}

  @Override
  public Object apply(Object map) throws Throwable {
    return ChargerSignalBinService.logDeliveredSignal((Map) map);
  }
}
