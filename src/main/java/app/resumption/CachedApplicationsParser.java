/*
 * Casts its argument to the cached JSON string and parses it into a resumption application list;
 * saveApplication uses it.
 */
package app.resumption;

import java.util.function.Function;

public final class CachedApplicationsParser implements Function {
    public CachedApplicationsParser() {}

    @Override
    public final Object apply( Object obj) {
        return ResumptionCacheUtils.parseApplicationsFromJson((String) obj);
    }
}
