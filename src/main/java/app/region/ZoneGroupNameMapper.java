/*
 * Raw Function that casts its input to ZoneItemEntity and returns the entity's group name.
 */
package app.region;

import com.velrotia.app.uikit.bean.ZoneItemEntity;

import java.util.function.Function;

public final class ZoneGroupNameMapper implements Function {
    public ZoneGroupNameMapper() {
    }

    @Override
    public final Object apply(Object input) {
        return ((ZoneItemEntity) input).getGroupName();
    }
}
