/*
 * Adapts the static config-feature response builder to an RxJava Function; the input is cast to
 * BaseResponse, and anything the builder throws propagates out of apply.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Parses a BaseResponse through ChargerDeviceBinServiceV2.buildConfigFeatureResponse.
 */
public final class ResponseConverter implements Function {
  public ResponseConverter() {}

  @Override
  public Object apply(Object baseResponse) throws Throwable {
    return ChargerDeviceBinServiceV2.buildConfigFeatureResponse((BaseResponse) baseResponse);
  }
}
