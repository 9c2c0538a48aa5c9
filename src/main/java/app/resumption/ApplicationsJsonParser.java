/*
 * Casts its argument to a JSON string and parses it into a resumption application list; clearCache
 * uses it.
 */
package app.resumption;

import java.util.function.Function;

public final class ApplicationsJsonParser implements Function {
    public ApplicationsJsonParser() {}

    @Override
    public final Object apply( Object obj) {
        return ResumptionCacheUtils.parseApplications((String) obj);
    }
}
