/*
 * ConfirmCallback that calls LoginHistoryActivity.navigateToProfileFromLogin on confirmation and
 * keeps no state of its own.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.LoginHistoryActivity;

import app.monitor.model.ConfirmCallback;

public final class LoginHistoryConfirmCallback implements ConfirmCallback {

    @Override
    public final void confirmCallBack() {
        LoginHistoryActivity.navigateToProfileFromLogin();
    }

}
