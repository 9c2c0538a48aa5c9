/*
 * A single shared Function that returns the equipment type id of an EquipTypeRes, for any place
 * that needs a Function<EquipTypeRes, String>.
 */
package app.device.xml;

import com.velrotia.app.platform.database.live.entity.EquipTypeRes;

import java.util.function.Function;

enum EquipTypeIdFunction implements Function<EquipTypeRes, String> {
    INSTANCE;

    EquipTypeIdFunction() {
    }

    @Override
    public String apply(EquipTypeRes res) {
        return res.getEquipTypeId();
    }
}
