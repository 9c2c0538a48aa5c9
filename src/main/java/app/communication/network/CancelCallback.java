package app.communication.network;

import com.velrotia.app.uikit.base.BaseDialogFragment2;

public final class CancelCallback implements BaseDialogFragment2.CancelCallBack {
    @Override
    public void cancelCallBack() {
        // Forwards the dialog cancel to the static CommunicationNetworkFragment handler.
        CommunicationNetworkFragment.cancelManagementSystemCallback();
    }
}
