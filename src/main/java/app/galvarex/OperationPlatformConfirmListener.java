package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.OperationPlatformActivity;

import app.monitor.model.ConfirmCallback;

/**
 * Confirm callback that opens the communication parameter page through OperationPlatformActivity.
 */
public final class OperationPlatformConfirmListener implements ConfirmCallback {
    public OperationPlatformConfirmListener() {}

    @Override
    public final void confirmCallBack() {
        OperationPlatformActivity.openGalvaRexPage();
    }
}
