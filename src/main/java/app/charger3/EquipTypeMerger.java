package app.charger3;

import com.velrotia.app.platform.database.live.entity.EquipTypeRes;

import java.util.function.BinaryOperator;

/**
 * Merge function for two EquipTypeRes values. Which one is kept is decided by
 * LiveBinPlatformService.firstEquipTypeM.
 */
public final class EquipTypeMerger implements BinaryOperator {
    public EquipTypeMerger() {}

    @Override // java.util.function.BinaryOperator, java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return LiveBinPlatformService.firstEquipTypeM((EquipTypeRes) obj, (EquipTypeRes) obj2);
    }

    public EquipTypeMerger(int i) {}
}
