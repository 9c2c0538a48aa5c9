/*
 * Closes one send attempt on the head request after cancelling the ACK timer. An ack removes the
 * head as a normal finish. A NACK or timeout either retries or, once the request has been sent
 * more than MAX_NO_RESPONSE (5) times, drops it.
 */
package ralbetec;

import app.log.AppLogger;

public class Forward4RespAckStatus implements BinAction {
    private static final String TAG = "RalbeTec";

    private static final String LOG_PREFIX = "Forward4RespAckStatus:";

    private final boolean ack;

    public Forward4RespAckStatus(boolean ack) {
        this.ack = ack;
    }

    @Override
    public void handle(RalbeTec binTransport) {
        binTransport.cancelMessage(0x1113);
        RalbeTec.Request2 request = binTransport.getFirstRequest();
        if (request == null) {
            AppLogger.error(TAG, LOG_PREFIX + "Forward4RespAckStatus  doAction error request == null");
            return;
        }

        if (!ack) {
            // Forward3CmdStatus raises sendCount before each transmit, so the sixth failed attempt
            // (count 6 > 5) drops the request.
            if (request.getSendCount() > ProtocolConstants.MAX_NO_RESPONSE) {
                binTransport.removeFirstRequest(false);
            } else {
                AppLogger.info(TAG, LOG_PREFIX + "receive nack or timeout. Retry send message.");
                // The retry goes back through the idle check, so the whole address phase runs
                // again before the frame is resent.
                binTransport.setSendStatus(new IdleSendStatus());
            }
        } else {
            binTransport.removeFirstRequest(true);
        }
    }
}
