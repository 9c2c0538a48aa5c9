/*
 * Lets LiveBinConfigService.onSelfCheckError serve as an RxJava Function; apply casts the argument
 * to Throwable and returns the static handler's result as is.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Function;

/**
 * Routes a Throwable to LiveBinConfigService.onSelfCheckError.
 */
public final class ThrowableHandler implements Function {
  public ThrowableHandler() {}

  @Override
  public Object apply(Object throwable) throws Throwable {
    return LiveBinConfigService.onSelfCheckError((Throwable) throwable);
  }
}
