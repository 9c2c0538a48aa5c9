/*
 * RxJava Function that casts its argument to SignalService and returns the result of
 * BatteryDetailInfoViewModel.queryBatterySignals for it; a non-SignalService argument throws
 * ClassCastException.
 */
package app.functions;

import com.velrotia.app.platform.signalmanager.SignalService;
import io.reactivex.rxjava3.functions.Function;

/**
 * Hands a {@link SignalService} to {@link BatteryDetailInfoViewModel#queryBatterySignals}.
 */
public final class SignalManagerFunction implements Function {

  public SignalManagerFunction() {}

  @Override
  public final Object apply(Object signalManagerService) throws Throwable {
    return BatteryDetailInfoViewModel.queryBatterySignals(
        (SignalService)
            signalManagerService);
  }
}
