package alarm;

import kj.o_2;

public final class ThrowableMapperA implements o_2 {
    public ThrowableMapperA() {}

    public ThrowableMapperA(int i) {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a Throwable; the result comes from resumeServerInfoError unchanged.
        return ElvomexGeneralService.resumeServerInfoError((Throwable) obj);
    }
}
