package app.upgrade3;

/**
 * Confirming hands off to UpdateHandler.handleNetworkNoConnect. The int constructor argument is
 * ignored.
 */
public final class UpgradeConfirmCallback implements app.monitor.model.ConfirmCallback {
    public UpgradeConfirmCallback() {
    }

    @Override
    public final void confirmCallBack() {
        UpdateHandler.handleNetworkNoConnect();
    }

    public UpgradeConfirmCallback(int i) {
    }
}
