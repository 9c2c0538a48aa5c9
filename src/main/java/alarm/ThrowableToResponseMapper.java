package alarm;

import kj.o_2;

public final class ThrowableToResponseMapper implements o_2 {
    public ThrowableToResponseMapper() {}

    public ThrowableToResponseMapper(int i) {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a Throwable; the result comes from onApplyInstallerError.
        return ElvomexUserService.onApplyInstallerError((Throwable) obj);
    }
}
