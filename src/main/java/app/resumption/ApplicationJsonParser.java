/*
 * Casts its argument to a JSON string and parses it into a list of resumption applications via
 * parseSessionList.
 */
package app.resumption;

import java.util.function.Function;

public final class ApplicationJsonParser implements Function {
    public ApplicationJsonParser() {}

    @Override
    public final Object apply( Object obj) {
        return ResumptionCacheUtils.parseSessionList((String) obj);
    }
}
