/*
 * ConfirmCallback that calls ServerConfigActivity.openProfileDetail when confirmed; it holds no
 * state and takes no arguments.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.ServerConfigActivity;

import app.monitor.model.ConfirmCallback;

public final class LoginHistoryCallback implements ConfirmCallback {

    @Override
    public final void confirmCallBack() {
        ServerConfigActivity.openProfileDetail();
    }

}
