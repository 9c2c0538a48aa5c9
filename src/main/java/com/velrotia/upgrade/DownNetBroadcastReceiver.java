package com.velrotia.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered by the online upgrade page for CONNECTIVITY_ACTION: tells its listener whether a network
 * is usable after each change.
 */
public class DownNetBroadcastReceiver extends BroadcastReceiver {
    private final NetworkChangeListener listener;

    public DownNetBroadcastReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        listener.onNetworkChanged(info != null && info.isConnected());
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(boolean networkAvailable);
    }
}
