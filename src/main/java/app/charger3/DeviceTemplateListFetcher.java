/*
 * Turns PlatformServiceApi.getDeviceTemplateList into a raw java.util.function.Function so the API
 * instance is supplied at call time; the argument must be a PlatformServiceApi or the cast fails.
 */
package app.charger3;

import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;

import java.util.function.Function;

/**
 * Calls getDeviceTemplateList on the given PlatformServiceApi.
 */
public final class DeviceTemplateListFetcher implements Function {
  public DeviceTemplateListFetcher() {}

  @Override
  public Object apply(Object platformServiceApi) {
    return ((PlatformServiceApi) platformServiceApi).getDeviceTemplateList();
  }
}
