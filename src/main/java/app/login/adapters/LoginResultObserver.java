/*
 * A LiveData Observer that hands each emitted BaseResponse to LoginActivity.showResponseMessage;
 * since it casts, a value of any other type throws ClassCastException.
 */
package app.login.adapters;

import androidx.lifecycle.Observer;

import com.velrotia.app.platform.common.BaseResponse;

/**
 * Forwards each change to LoginActivity.onMessageResponse.
 */
public final class LoginResultObserver implements Observer {
    public LoginResultObserver() {}
    @Override public final void onChanged(Object arg) {com.velrotia.app.login.ui.login.LoginActivity.showResponseMessage((BaseResponse)arg);}
}
