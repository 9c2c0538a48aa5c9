package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.OperationPlatformActivity;
import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.function.Function;

/**
 * Maps an EnumRes to its display name; any other argument fails the cast with ClassCastException.
 */
public final class OperationPlatformEnumFunction implements Function {
    public OperationPlatformEnumFunction() {}

    @Override
    public final Object apply(Object obj) {
        EnumRes enumRes = (EnumRes) obj;
        return OperationPlatformActivity.getEnumDisplayName(enumRes);
    }
}
