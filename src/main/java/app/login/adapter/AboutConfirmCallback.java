/*
 * ConfirmCallback whose confirmation calls PreAboutActivity.withdrawPrivacyConsent; it takes no
 * arguments and holds no state.
 */
package app.login.adapter;

import app.monitor.model.ConfirmCallback;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

public final class AboutConfirmCallback implements ConfirmCallback {

    @Override
    public final void confirmCallBack() {
        PreAboutActivity.withdrawPrivacyConsent();
    }

}
