package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMapperA implements Function {
    public ThrowableMapperA() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a Throwable; the result comes from resumeServerInfoError unchanged.
        return ElvomexGeneralService.resumeServerInfoError((Throwable) obj);
    }
}
