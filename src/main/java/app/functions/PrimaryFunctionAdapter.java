/*
 * RxJava Function that casts its argument to DeviceApi and returns what
 * MonitorHomeViewModel.requestDeviceData produces for it; any other argument type throws
 * ClassCastException.
 */
package app.functions;

import app.device.DeviceApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Hands a {@link DeviceApi} to {@link MonitorHomeViewModel#requestDeviceData}.
 */
public final class PrimaryFunctionAdapter implements Function {

  public PrimaryFunctionAdapter() {}

  @Override
  public final Object apply(Object service) throws Throwable {
    return MonitorHomeViewModel.requestDeviceData(
        (DeviceApi)
            service);
  }
}
