/*
 * RxJava Function that casts its argument to DeviceApi and returns
 * MonitorHomeViewModel.requestDeviceData for it, behaving exactly as PrimaryFunctionAdapter does.
 */
package app.functions;

import app.device.DeviceApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Hands a {@link DeviceApi} to {@link MonitorHomeViewModel#requestDeviceData}.
 */
public final class SecondaryFunctionAdapter implements Function {

  public SecondaryFunctionAdapter() {}

  @Override
  public final Object apply(Object deviceApi) throws Throwable {
    return MonitorHomeViewModel.requestDeviceData(
        (DeviceApi)
            deviceApi);
  }
}
