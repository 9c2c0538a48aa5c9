/*
 * Lets EquipTypeRes elements be mapped through LiveBinPlatformService.identityEquipType in
 * java.util stream or Optional chains.
 */
package app.charger3;

import com.velrotia.app.platform.database.live.entity.EquipTypeRes;

import java.util.function.Function;

public final class EquipTypeConverter implements Function {
    public EquipTypeConverter() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinPlatformService.identityEquipType((EquipTypeRes) obj);
    }
}
