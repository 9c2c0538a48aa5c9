/*
 * Transmits the head of the send queue without removing it and arms two timers: a one-second ACK
 * timeout and a 30-second one that queues a status query.
 */
package ralbetec;

import app.log.AppLogger;

public class Forward3CmdStatus implements BinAction {
    private static final String TAG = "RalbeTec";

    private static final String LOG_PREFIX = "Forward3CmdStatus:";

    @Override
    public void handle(RalbeTec binTransport) {
        RalbeTec.Request2 request = binTransport.getFirstRequest();
        if (request == null) {
            AppLogger.error(TAG, LOG_PREFIX + "Forward3CmdStatus send Request is null ");
            return;
        }

        // Forward4RespAckStatus reads this counter to choose between retrying and dropping the
        // request.
        request.setSendCount(request.getSendCount() + 1);
        binTransport.sendData(request.getData());
        binTransport.scheduleMessage(0x1113, 1000);
        binTransport.scheduleMessage(0x1115, 30000);
    }
}
