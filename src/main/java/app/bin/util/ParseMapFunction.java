package app.bin.util;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

public final class ParseMapFunction implements Function<Map, Stream> {
    public ParseMapFunction() {}

    @Override
    public Stream apply(Map rawMap) {
        // Turns one raw map into a stream using BinExpUtils.entryStreamOf. The types are unchecked.
        return BinExpUtils.entryStreamOf(rawMap);
    }
}
