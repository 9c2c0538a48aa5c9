package app.converters;

import java.util.function.Function;

/**
 * Converts a String[] through LiveHttpMonitorService.buildDevice; other input types fail.
 */
public final class StringArrayConvertFunction implements Function {
    public StringArrayConvertFunction() {
    }

    @Override
    public final Object apply( Object obj ) {
        return LiveHttpMonitorService.buildDevice( (String[]) obj );
    }
}
