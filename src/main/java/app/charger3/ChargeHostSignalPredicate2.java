/*
 * Lets LiveBinMonitorService.isEmptyInfo be passed as a raw java.util.function.Predicate; test
 * casts its argument, so any other type throws ClassCastException before the check runs.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Predicate;

/**
 * Tests a ChargeHostSignalInfo with LiveBinMonitorService.isEmptyInfo.
 */
public final class ChargeHostSignalPredicate2 implements Predicate {
  public ChargeHostSignalPredicate2() {}

  @Override
  public boolean test(Object chargeHostSignalInfo) {
    return LiveBinMonitorService.isEmptyInfo((ChargeHostSignalInfo) chargeHostSignalInfo);
  }
}
