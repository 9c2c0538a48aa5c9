/*
 * A Function that casts its input to EquipInfo and returns that object's equipment type.
 */
package app.adapter2;

import app.equip.protocol.EquipInfo;

import java.util.function.Function;

public final class ObjectValueExtractor implements Function {
    public ObjectValueExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((EquipInfo) obj).getEquipType();
    }
}
