/*
 * Maps a List through LiveBinMonitorService.convertList. Because the cast is to a raw List,
 * elements of any type are accepted.
 */
package app.charger3;

import java.util.List;
import java.util.function.Function;

public final class ListMapper implements Function {
    public ListMapper() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinMonitorService.convertList((List) obj);
    }
}
