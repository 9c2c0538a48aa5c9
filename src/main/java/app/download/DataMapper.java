package app.download;

import java.util.Map;
import java.util.function.Function;

/**
 * Pulls the "data" string out of a parsed JSON map.
 */
public final class DataMapper implements Function {
    public DataMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return ResourceDownloadTask.parseData((Map) value);
    }
}
