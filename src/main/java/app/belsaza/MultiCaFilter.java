/*
 * Predicate that is true for FileSelectItem elements marked multi-CA; hasMultiCa uses it.
 */
package app.belsaza;

import com.velrotia.app.configuration.bean.FileSelectItem;

import java.util.function.Predicate;

public final class MultiCaFilter implements Predicate {
    public MultiCaFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ((FileSelectItem) obj).isMultiCa();
    }
}
