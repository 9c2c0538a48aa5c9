/*
 * Listener for adapter on/off changes; BluetoothBase.dispatchStatus delivers onStatusChanged
 * through this Handler-backed dispatcher.
 */
package app.bluetooth2;

import android.os.Handler;

import app.handler.MessageDispatcher;

public abstract class StatCallback extends MessageDispatcher {
    public StatCallback(Handler handler) {
        super(handler);
    }

    public abstract void onStatusChanged(StatFlag statFlag);

    public enum StatFlag {
        STAT_ON,
        STAT_OFF;

        public static StatFlag[] allValues() {
            return new StatFlag[]{STAT_ON, STAT_OFF};
        }
    }
}
