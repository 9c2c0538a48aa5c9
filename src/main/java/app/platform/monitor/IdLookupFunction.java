package app.platform.monitor;

import kj.Function;

/**
 * Adapter that casts its input to Long and passes it to AutoAuthClient.checkAutoAuth.
 */
public final class IdLookupFunction implements Function {
    public IdLookupFunction() {}

    @Override // kj.Function
    public final Object apply(Object obj) {
        return AutoAuthClient.checkAutoAuth((Long) obj);
    }

    public IdLookupFunction(int i) {}
}
