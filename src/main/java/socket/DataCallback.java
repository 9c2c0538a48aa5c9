/*
 * Receiver for raw byte chunks, built on a MessageDispatcher given a Handler; subclasses implement
 * onData.
 */
package socket;

import android.os.Handler;

import app.handler.MessageDispatcher;

/**
 * 数据回调
 *
 */
public abstract class DataCallback extends MessageDispatcher {
    public DataCallback(Handler handle) {
        super(handle);
    }

    /**
     * 数据回调
     *
     * @param data 数据
     */
    public abstract void onData(byte[] data);
}
