/*
 * LiveData observer that casts each value to Boolean and passes it to
 * CommunicationNetworkFragment.showNmsModeSetResult.
 */
package app.communication.network;

import androidx.lifecycle.Observer;

public final class ToggleObserver implements Observer {
    public ToggleObserver() {}

    @Override
    public final void onChanged(Object obj) {
        CommunicationNetworkFragment.showNmsModeSetResult((Boolean) obj);
    }
}
