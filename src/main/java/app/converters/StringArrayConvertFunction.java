package app.converters;

import java.util.function.Function;

/**
 * Converts a String[] through LiveHttpMonitorService.toDevice; other input types fail.
 */
public final class StringArrayConvertFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpMonitorService.toDevice( (String[]) obj );
    }
}
