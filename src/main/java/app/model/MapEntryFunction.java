/*
 * Stateless Function that maps each raw Map.Entry to whatever the static
 * InfoFillAdapter.toDisplayTextEntry returns for it.
 */
package app.model;

import java.util.Map;
import java.util.function.Function;

/**
 * Function form of InfoFillAdapter.toDisplayTextEntry.
 */
public final class MapEntryFunction implements Function<Map.Entry, Object> {
    public MapEntryFunction() {}

    @Override
    public Object apply(Map.Entry entry) {
        return InfoFillAdapter.toDisplayTextEntry(entry);
    }
}
