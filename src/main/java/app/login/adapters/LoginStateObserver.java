/*
 * A LiveData Observer that passes each emitted BaseResponse to LoginActivity.checkConnectResponse;
 * a value of any other type throws ClassCastException on the cast.
 */
package app.login.adapters;

import androidx.lifecycle.Observer;

import com.velrotia.app.platform.common.BaseResponse;

/**
 * Forwards each change to LoginActivity.onConnectResponse.
 */
public final class LoginStateObserver implements Observer {
    public LoginStateObserver() {}
    @Override public final void onChanged(Object arg) {com.velrotia.app.login.ui.login.LoginActivity.checkConnectResponse((BaseResponse)arg);}
}
