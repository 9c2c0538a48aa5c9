/*
 * RxJava Function that fixes one int at construction and, on apply, casts its argument to
 * BatteryInfoApi and returns getBatteryInfo for that int.
 */
package app.functions;

import app.device.BatteryInfoApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Queries battery information for a fixed index.
 */
public final class IntArgumentFunction implements Function {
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
