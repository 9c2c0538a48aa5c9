package app.galvarex;

import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.function.Function;

/**
 * Extracts the enum id from an EnumRes.
 */
public final /* synthetic */ class EnumIdGetter implements Function {
    public EnumIdGetter() {}

    public final /* synthetic */ Object apply(Object obj) {
        return ((EnumRes) obj).getEnumId();
    }
}
