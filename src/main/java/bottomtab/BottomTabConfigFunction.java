/*
 * Function that casts each argument to BottomTabConfigInfo.DynaArgsInfo and returns that object's
 * static intentKeyOf result.
 */
package bottomtab;

import com.velrotia.app.uikit.bottomtab.BottomTabConfigInfo;

import java.util.function.Function;

public final class BottomTabConfigFunction implements Function {
    public BottomTabConfigFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return BottomTabConfigInfo.DynaArgsInfo.intentKeyOf((BottomTabConfigInfo.DynaArgsInfo) obj);
    }
}
