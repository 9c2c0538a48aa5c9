/*
 * Rx function that casts the incoming Throwable and returns whatever
 * ElvomexUserService.onInstallerRegisterError gives for it.
 */
package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class InstallerRegisterErrorMapper implements Function {
    public InstallerRegisterErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.onInstallerRegisterError((Throwable) obj);
    }
}
