/*
 * Click listener with no state: the clicked view goes unchanged to LoginActivity's static handler,
 * so one instance can serve any number of views.
 */
package app.login.adapters;

import android.view.View;

import com.velrotia.app.login.ui.login.LoginActivity;

/**
 * Forwards every click to LoginActivity's offline-verify handler.
 */
public final class LoginButtonClickListener implements View.OnClickListener {
    public LoginButtonClickListener() {}

    @Override
    public final void onClick(View view) {
        LoginActivity.openOfflineVerify(view);
    }
}
