/*
 * Function that casts its argument to String and returns Kits.parseInt of it.
 */
package app.charger3;

import com.velrotia.app.base.util.Kits;

import java.util.function.Function;

public final class StringKeyMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return Kits.parseInt((String) obj);
    }
}
