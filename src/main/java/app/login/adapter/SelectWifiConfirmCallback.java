/*
 * Confirm callback that calls SelectWifiActivity.startProfileDetailDefault when confirmed; it
 * holds no state, so a single instance can be reused.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.SelectWifiActivity;

import app.monitor.model.ConfirmCallback;

public final class SelectWifiConfirmCallback implements ConfirmCallback {
    public SelectWifiConfirmCallback() {}

    @Override // app.monitor.model.ConfirmCallback
    public final void confirmCallBack() {
        SelectWifiActivity.startProfileDetailDefault();
    }
}
