package app.configuration.functions;

import com.velrotia.app.configuration.ui.UPSAndSmartLiUpgradeActivity;
import app.usermanager.api.UserApi;

import function.ThrowingFunction;

/**
 * Function
 */
public final class UpgradeActivityFunction implements ThrowingFunction {
    public UpgradeActivityFunction() {
    }

    public UpgradeActivityFunction(int unused) {
    }

    @Override // function.ThrowingFunction
    public final Object apply(Object obj) {
        Boolean logoutUserSafely;
        // Input must be a UserApi or the cast fails; the Boolean from logoutUserSafely is returned
        // unchanged.
        logoutUserSafely = UPSAndSmartLiUpgradeActivity.logoutUserSafely((UserApi) obj);
        return logoutUserSafely;
    }
}
