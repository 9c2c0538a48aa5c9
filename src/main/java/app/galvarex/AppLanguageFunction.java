/*
 * Casts the argument to EnumRes and returns its getAppLanguageValue result; any other argument
 * type throws ClassCastException.
 */
package app.galvarex;

import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.function.Function;

public final class AppLanguageFunction implements Function {
    public AppLanguageFunction() {}

    @Override
    public final Object apply(Object obj) {
        EnumRes enumRes = (EnumRes) obj;
        return enumRes.getAppLanguageValue();
    }
}
