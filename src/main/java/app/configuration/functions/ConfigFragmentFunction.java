/*
 * RxJava3 Function that turns a UserApi into the Boolean returned by
 * ConfigFragment.authenticateUser; being an RxJava Function, apply may throw checked exceptions.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ConfigFragment;
import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function
 */
public final class ConfigFragmentFunction implements Function {
    public ConfigFragmentFunction() {
    }

    @Override // Function
    public final Object apply(Object obj) {
        Boolean authenticateUserAsync;
        authenticateUserAsync = ConfigFragment.authenticateUser((UserApi) obj);
        return authenticateUserAsync;
    }
}
