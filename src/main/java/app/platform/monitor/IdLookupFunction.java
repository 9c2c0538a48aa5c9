package app.platform.monitor;

import kj.Function;

/**
 * Adapter that casts its input to Long and passes it to AutoAuthClient.lookupById.
 */
public final class IdLookupFunction implements Function {
    public IdLookupFunction() {}

    @Override // kj.Function
    public final Object apply(Object obj) {
        return AutoAuthClient.lookupById((Long) obj);
    }

    public IdLookupFunction(int i) {}
}
