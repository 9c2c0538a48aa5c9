package app.converters;

import java.util.function.Predicate;

/**
 * Tests String arrays through isSupportedDeviceEntry; any other input type fails.
 */
public final class StringArrayCheckPredicate implements Predicate {
    public StringArrayCheckPredicate() {
    }

    @Override
    public final boolean test( Object obj ) {
        return LiveHttpMonitorService.isSupportedDeviceEntry( (String[]) obj );
    }
}
