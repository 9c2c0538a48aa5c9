/*
 * Sends the one-byte address frame that opens a forward transfer and arms a one-second
 * MSG_FRAME_TIMEOUT. While this state stays current, each timeout runs handle again on the same
 * instance, so actionCount carries across retries.
 */
package ralbetec;

import app.log.AppLogger;

public class Forward1AddrStatus implements BinAction {
    private static final String TAG = "RalbeTec";

    private static final String LOG_PREFIX = "Forward1AddrStatus:";

    private static final int MAX_ACTION_COUNT = 3;

    private int actionCount;
    @Override
    public void handle(RalbeTec binTransport) {
        byte flagCode = ProtocolConstants.STATUS_NACK;
        // Once the attempt counter exceeds the limit, the ACK flag is sent and the counter restarts
        if (actionCount > MAX_ACTION_COUNT) {
            flagCode = ProtocolConstants.STATUS_ACK;
            actionCount = 0;
        }
        AppLogger.info(TAG, LOG_PREFIX + "Do action send 0xC3.");
        // Counts 0 to 3 send 0xC0|0x03 = 0xC3, and count 4 sends 0xE0|0x03 = 0xE3 and resets. So
        // calls 1 to 4 send 0xC3 and call 5 sends 0xE3.
        binTransport.sendData(new byte[]{(byte) (flagCode | ProtocolConstants.FRAME_ADDR_SEND)});
        binTransport.scheduleMessage(0x1112, 1000);
        actionCount++;
    }
}
