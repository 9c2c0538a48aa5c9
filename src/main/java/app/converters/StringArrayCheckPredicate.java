package app.converters;

import java.util.function.Predicate;

/**
 * Tests String arrays through isSupportedDeviceArray; any other input type fails.
 */
public final class StringArrayCheckPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpMonitorService.isSupportedDeviceArray( (String[]) obj );
    }
}
