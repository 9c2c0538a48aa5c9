/*
 * Exposes LiveBinMonitorService.isEnumResValid as a raw java.util.function.Predicate; each tested
 * element is cast to EnumRes, so other types throw ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.function.Predicate;

/**
 * Keeps EnumRes entries that LiveBinMonitorService.isEnumResValid accepts.
 */
public final class EnumResPredicate implements Predicate {
  public EnumResPredicate() {}

  @Override
  public boolean test(Object enumRes) {
    return LiveBinMonitorService.isEnumResValid((EnumRes) enumRes);
  }
}
