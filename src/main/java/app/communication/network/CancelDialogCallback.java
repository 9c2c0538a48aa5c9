/*
 * Dialog cancel callback that forwards the cancel to the static
 * CommunicationNetworkFragment.cancelEncryptionModeCallback; it keeps no state.
 */
package app.communication.network;

import com.velrotia.app.uikit.base.BaseDialogFragment2;

public final class CancelDialogCallback implements BaseDialogFragment2.CancelCallBack {
    public CancelDialogCallback() {}

    @Override
    public final void cancelCallBack() {
        CommunicationNetworkFragment.cancelEncryptionModeCallback();
    }
}
