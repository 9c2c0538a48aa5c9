/*
 * Function adapter that casts its argument to Integer, unboxes it and returns Kits.getString for
 * that int.
 */
package callbacks;

import com.velrotia.app.base.util.Kits;

import java.util.function.Function;

public final /* synthetic */ class KitsResStringFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Kits.getString(((Integer) obj).intValue());
    }
}
