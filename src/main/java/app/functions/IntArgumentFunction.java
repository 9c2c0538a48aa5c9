package app.functions;

import app.device.BatteryInfoApi;
import kj.o_2;

/**
 * Queries battery information for a fixed index.
 */
public final class IntArgumentFunction implements o_2 {
  /**
   * Fixed at construction, so every apply call queries battery information for this same index.
   */
  public final int value;

  public IntArgumentFunction(int value) {
    this.value = value;
  }

  @Override
  public final Object apply(Object deviceApi) {
    int value = this.value;
    return ((BatteryInfoApi)
                deviceApi)
                .getBatteryInfo(value);
  }
}
