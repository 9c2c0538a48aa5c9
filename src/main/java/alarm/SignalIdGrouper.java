/*
 * Casts a raw List of ids and groups it with ElvomexSignalService.groupSignalIds; element types go
 * unchecked.
 */
package alarm;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * List mapper
 */
public final class SignalIdGrouper implements Function {
    public SignalIdGrouper() {}

    @Override
    public Object apply(Object longList) throws Throwable {
        return ElvomexSignalService.groupSignalIds((List) longList);
    }
}
