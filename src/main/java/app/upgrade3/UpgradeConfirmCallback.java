package app.upgrade3;

/**
 * Confirming hands off to UpdateHandler.handleNetworkNoConnect.
 */
public final class UpgradeConfirmCallback implements app.monitor.model.ConfirmCallback {
    public UpgradeConfirmCallback() {
    }

    @Override
    public final void confirmCallBack() {
        UpdateHandler.handleNetworkNoConnect();
    }
}
