package app.charger3;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Predicate;

/**
 * Tests a ChargeHostSignalInfo with LiveBinMonitorService.isEmptyInfo. The int constructor
 * argument is unused.
 */
public final class ChargeHostSignalPredicate2 implements Predicate {
  public ChargeHostSignalPredicate2() {}

  @Override
  public boolean test(Object chargeHostSignalInfo) {
    return LiveBinMonitorService.isEmptyInfo((ChargeHostSignalInfo) chargeHostSignalInfo);
  }

  public ChargeHostSignalPredicate2(int i) {}
}
