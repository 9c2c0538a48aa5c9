package app.login.adapters;

import androidx.lifecycle.Observer;

import com.velrotia.app.platform.common.BaseResponse;

/**
 * Forwards each change to LoginActivity.onConnectResponse; the int argument is ignored.
 */
public final class LoginStateObserver implements Observer {
    public LoginStateObserver() {}
    public LoginStateObserver(int arg) {} @Override public final void onChanged(Object arg) {com.velrotia.app.login.ui.login.LoginActivity.checkConnectResponse((BaseResponse)arg);}
}
