/*
 * Returns a new empty ArrayList for any key, as the loader's computeIfAbsent factory.
 */
package app.alarm;

import java.util.ArrayList;
import java.util.function.Function;

public final class ArrayListFactory implements Function {
    public ArrayListFactory() {
    }

    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        return new ArrayList();
    }
}
