package app.login.adapters;

import androidx.lifecycle.Observer;

import com.velrotia.app.platform.common.BaseResponse;

/**
 * Forwards each change to LoginActivity.onMessageResponse; the int argument is ignored.
 */
public final class LoginResultObserver implements Observer {
    public LoginResultObserver() {}
    public LoginResultObserver(int arg) {} @Override public final void onChanged(Object arg) {com.velrotia.app.login.ui.login.LoginActivity.showResponseMessage((BaseResponse)arg);}
}
