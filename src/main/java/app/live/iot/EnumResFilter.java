package app.live.iot;

import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.function.Predicate;

/**
 * Raw Predicate wrapping LiveBinNetworkSetting.isTargetEquipType; a non-EnumRes argument throws
 * ClassCastException.
 */
public final class EnumResFilter implements Predicate {
    public EnumResFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object object) {
        return LiveBinNetworkSetting.isTargetEquipType((EnumRes) object);
    }
}
