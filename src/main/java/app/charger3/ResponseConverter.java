package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Parses a BaseResponse through ChargerDeviceBinServiceV2.buildConfigFeatureResponse. The int
 * constructor argument is unused.
 */
public final class ResponseConverter implements Function {
  public ResponseConverter() {}

  @Override
  public Object apply(Object p0) throws Throwable {
    return ChargerDeviceBinServiceV2.buildConfigFeatureResponse((BaseResponse) p0);
  }

  public ResponseConverter(int i) {}
}
