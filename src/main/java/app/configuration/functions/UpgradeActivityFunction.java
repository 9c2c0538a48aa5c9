package app.configuration.functions;

import com.velrotia.app.configuration.ui.UPSAndSmartLiUpgradeActivity;
import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function
 */
public final class UpgradeActivityFunction implements Function {
    public UpgradeActivityFunction() {
    }

    @Override // Function
    public final Object apply(Object obj) {
        Object logoutUserSafely;
        // Input must be a UserApi or the cast fails; the logout request is returned for the
        // caller's flatMap.
        logoutUserSafely = UPSAndSmartLiUpgradeActivity.logoutUserUnchecked((UserApi) obj);
        return logoutUserSafely;
    }
}
