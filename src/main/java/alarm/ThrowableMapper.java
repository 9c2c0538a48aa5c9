package alarm;

import kj.o_2;

public final class ThrowableMapper implements o_2 {
    public ThrowableMapper() {}

    /**
     * Input must be a Throwable; the result comes from onRequestError.
     */
    @Override
    public final Object apply(Object t)
    {
        return ElvomexUserService.onRequestError((Throwable) t);
    }

    public ThrowableMapper(int i) {}
}
