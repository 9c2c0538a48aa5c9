/*
 * A state whose handle only logs and tells the object passed in to advance its send status; it
 * holds no state of its own.
 */
package ralbetec;

import app.log.AppLogger;

/**
 * 确认bin数据
 */
public class BinConfirm implements BinAction {
    public static final String TAG = "RalbeTec";

    public static final String LOG_PREFIX = "Query3AckStatus:";

    @Override
    public void handle(RalbeTec ralbeTec) {
        AppLogger.info(TAG, LOG_PREFIX + "do action change the status. Send the confirm info 0x7f.");
        ralbeTec.advanceSendStatus();
    }

}
