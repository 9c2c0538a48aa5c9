package app.monitor.fragment;

import java.util.Map;
import java.util.function.Function;

/**
 * Reads the upgrade-jump entry from a notice map. A null map throws.
 */
public final class UpgradeJumpMapper implements Function {
   public UpgradeJumpMapper() {}

   @Override
   public final Object apply(Object noticeMap) {
      return MonitorHomeV2Fragment.getUpgradeJumpValue((Map) noticeMap);
   }
}
