/*
 * Lets the static charge-host signal mapping be passed wherever a raw java.util.function.Function
 * is expected; input that is not a ChargeHostSignalInfo fails the cast with ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

/**
 * Maps a ChargeHostSignalInfo through LiveBinMonitorService.mapChargeHostSignal.
 */
public final class ChargeHostSignalMapper implements Function {
  public ChargeHostSignalMapper() {}

  @Override
  public Object apply(Object chargeHostSignalInfo) {
    return LiveBinMonitorService.mapChargeHostSignal((ChargeHostSignalInfo) chargeHostSignalInfo);
  }
}
