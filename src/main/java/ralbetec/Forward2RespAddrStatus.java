/*
 * Runs after the peer echoes 0x03 in the address phase: it stops the address retry timer and moves
 * straight on to sending the head request through Forward3CmdStatus.
 */
package ralbetec;

import app.log.AppLogger;

public class Forward2RespAddrStatus implements BinAction {
    private static final String TAG = "RalbeTec";

    private static final String LOG_PREFIX = "Forward2RespAddrStatus:";
    @Override
    public void handle(RalbeTec binTransport) {
        AppLogger.info(TAG, LOG_PREFIX + "Do action receive 0x03.");
        binTransport.cancelMessage(0x1112);
        binTransport.setSendStatus(new Forward3CmdStatus());
    }
}
