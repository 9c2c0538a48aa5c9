package app.charger3;

import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.function.Predicate;

/**
 * Keeps EnumRes entries that LiveBinMonitorService.isEnumResValid accepts. The int constructor
 * argument is unused.
 */
public final class EnumResPredicate implements Predicate {
  public EnumResPredicate() {}

  @Override
  public boolean test(Object p0) {
    return LiveBinMonitorService.isEnumResValid((EnumRes) p0);
  }

  public EnumResPredicate(int i) {}
}
