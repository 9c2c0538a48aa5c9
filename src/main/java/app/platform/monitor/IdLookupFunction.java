package app.platform.monitor;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapter that casts its input to Long and passes it to AutoAuthClient.checkAutoAuth.
 */
public final class IdLookupFunction implements Function {
    public IdLookupFunction() {}

    @Override // Function
    public final Object apply(Object obj) {
        return AutoAuthClient.checkAutoAuth((Long) obj);
    }
}
