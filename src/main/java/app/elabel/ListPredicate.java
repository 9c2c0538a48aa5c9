/*
 * Predicate that casts its argument to a FileInfo list and tests it with
 * FaultLogExporter.hasFiles.
 */
package app.elabel;

import java.util.List;
import java.util.function.Predicate;

/**替代isNotEmpty*/
public final class ListPredicate implements Predicate {
    public ListPredicate() {}

    @Override
    public final boolean test(Object list) {
        return FaultLogExporter.hasFiles((List<FaultLogExporter.FileInfo>) list);
    }
}
