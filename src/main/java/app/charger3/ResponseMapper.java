/*
 * Adapts ChargerCardServiceV2.addCardResult to an RxJava Function; the argument is cast to
 * BaseResponse and any exception from the call propagates out of apply.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a BaseResponse through ChargerCardServiceV2.addCardResult.
 */
public final class ResponseMapper implements Function {
  public ResponseMapper() {}

  @Override
  public Object apply(Object baseResponse) throws Throwable {
    return ChargerCardServiceV2.addCardResult((BaseResponse) baseResponse);
  }
}
