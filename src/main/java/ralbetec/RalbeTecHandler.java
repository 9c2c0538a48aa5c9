/*
 * Dispatches the transport's delayed handler messages to RalbeTec, one step per MSG_* code.
 * Timeout codes pass the state class they were armed for, so RalbeTec ignores them once the state
 * has moved on. After dispatch, every message also goes to the base callback, and its result is
 * returned.
 */
package ralbetec;

import android.os.Message;

import app.bin.BinTransport;

public class RalbeTecHandler extends BinTransport.MessageCallback {
    private final RalbeTec ralbeTec;

    public RalbeTecHandler(final RalbeTec ralbeTec) {
        // MessageCallback is an inner class of BinTransport, so it needs the enclosing RalbeTec
        // instance.
        ralbeTec.super();
        this.ralbeTec = ralbeTec;
    }

    @Override
    public boolean handleMessage(@androidx.annotation.NonNull Message msg) {
        switch (msg.what) {
            case RalbeTec.MSG_IDLE_CHECK:
                ralbeTec.processSendQueue();
                break;
            case RalbeTec.MSG_FRAME_TIMEOUT:
                // This resends the address byte while Forward1AddrStatus is current, and
                // MSG_ACK_TIMEOUT below becomes a failed ack.
                ralbeTec.handleSendTimeout(Forward1AddrStatus.class);
                break;
            case RalbeTec.MSG_ACK_TIMEOUT:
                ralbeTec.handleSendTimeout(Forward3CmdStatus.class);
                break;
            case RalbeTec.MSG_QUERY_2:
                ralbeTec.handleQueryTimeout(Query1AddrStatus.class);
                break;
            case RalbeTec.MSG_SEND_TIMEOUT:
                // Armed for 30 s on each frame send, it queues a status query instead of retrying.
                ralbeTec.enqueueQueryRequest();
                break;
            case RalbeTec.MSG_RESEND:
                ralbeTec.advanceSendStatus();
                break;
            case RalbeTec.MSG_QUERY_ADDR_TIMEOUT:
                ralbeTec.sendQuery1Addr();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }
}
