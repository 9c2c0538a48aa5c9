/*
 * RxJava function that casts its input to UserApi and returns DisconnectOutDialog.logoutUser for
 * it, for use in map or flatMap.
 */
package app.startup;

import com.velrotia.app.DisconnectOutDialog;

import app.usermanager.api.UserApi;
import io.reactivex.rxjava3.functions.Function;

public final class DisconnectOutMapper implements Function {
    public DisconnectOutMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return DisconnectOutDialog.logoutUser((UserApi) arg);
    }
}
