package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableToResponseMapper implements Function {
    public ThrowableToResponseMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a Throwable; the result comes from onApplyInstallerError.
        return ElvomexUserService.onApplyInstallerError((Throwable) obj);
    }
}
