package app.startup;

import com.velrotia.app.MainActivity;

import app.monitor.model.ConfirmCallback;

/**
 * The confirm action opens the OTA upgrade status page.
 */
public final class MainActivityConfirmAction implements ConfirmCallback {
    public MainActivityConfirmAction() {
    }

    @Override
    public final void confirmCallBack() {
        MainActivity.startOtaUpgradeStatusActivity();
    }
}
