/*
 * Confirm callback whose only action is to have LoginLifeCycleObserver open the login screen; it
 * holds no state.
 */
package app.login.callback;

import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;

import app.monitor.model.ConfirmCallback;

public final class LoginConfirmCallback implements ConfirmCallback {
    public LoginConfirmCallback() {}

    @Override
    public final void confirmCallBack() {
        LoginLifeCycleObserver.launchLoginActivity();
    }
}
