/*
 * Copies an array into an unmodifiable List. Objects.requireNonNull throws on the first null
 * element, so no list is returned in that case, and an empty array gives an empty list.
 */
package app.configuration.functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UnmodifiableListFactory {
    public static List ofArray(Object[] objArr) {
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            // For example, ["a", null] throws at the second element, and ["a", "b"] gives a
            // two-element list.
            Objects.requireNonNull(obj);
            arrayList.add(obj);
        }
        return Collections.unmodifiableList(arrayList);
    }
}
