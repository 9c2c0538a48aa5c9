package callbacks;

import com.velrotia.app.site.login.LanleRioPreAboutActivity;

import app.monitor.model.ConfirmCallback;

/**
 * ConfirmCallback that runs LanleRioPreAboutActivity.withdrawPrivacyConsent when confirmation is given.
 */
public final /* synthetic */ class LanleRioPreAboutConfirmCallback implements ConfirmCallback {
    public LanleRioPreAboutConfirmCallback() {
    }

    @Override // app.monitor.model.ConfirmCallback
    public final void confirmCallBack() {
        LanleRioPreAboutActivity.withdrawPrivacyConsent();
    }
}
