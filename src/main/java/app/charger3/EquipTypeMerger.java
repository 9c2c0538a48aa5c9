/*
 * Wraps LiveBinPlatformService.firstEquipTypeM as a BinaryOperator, the shape that stream reduce
 * and Collectors.toMap merge functions take.
 */
package app.charger3;

import com.velrotia.app.platform.database.live.entity.EquipTypeRes;

import java.util.function.BinaryOperator;

public final class EquipTypeMerger implements BinaryOperator {
    public EquipTypeMerger() {}

    @Override // java.util.function.BinaryOperator, java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        // Both arguments are cast and passed on in the order received.
        return LiveBinPlatformService.firstEquipTypeM((EquipTypeRes) first, (EquipTypeRes) second);
    }
}
