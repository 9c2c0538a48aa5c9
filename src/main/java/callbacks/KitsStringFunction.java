/*
 * Function adapter that casts its argument to String and returns Kits.getString of it.
 */
package callbacks;

import com.velrotia.app.base.util.Kits;

import java.util.function.Function;

public final /* synthetic */ class KitsStringFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Kits.getString((String) obj);
    }
}
