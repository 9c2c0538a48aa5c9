package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.OperationPlatformActivity;
import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.function.Predicate;

/**
 * Keeps only EnumRes entries for which OperationPlatformActivity.isTargetEquipType is true.
 */
public final /* synthetic */ class EnumResPredicate implements Predicate {
    public EnumResPredicate() {}

    public final /* synthetic */ boolean test(Object obj) {
        return OperationPlatformActivity.isTargetEquipType((EnumRes) obj);
    }
}
