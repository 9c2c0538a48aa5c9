/*
 * Runs the protocol as two state machines. sendStatus moves each queued request through an address
 * byte, the peer's 0x03 reply, the request frame, and an ack or timeout. queryStatus polls with
 * 0x23 and hands received frames to a reused BinQueryStatus. Each state does its work in handle,
 * which setSendStatus and setQueryStatus call right after assigning it. Timers are delayed handler
 * messages that RalbeTecHandler maps back to calls here. Outgoing data is split into frames and
 * queued as Request2 entries, and the head stays queued until it is acknowledged or given up.
 */
package ralbetec;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import app.bin.BinTransport;
import app.connection.ConnectionType;
import app.log.AppLogger;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.bytes.ByteUtil;
import protocol.master.ByteTransform;
import socket.LinkChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;

public class RalbeTec extends BinTransport {
    public static final String TAG = "RalbeTec";

    /**
     * The state classes also write these values as literals (for example 0x1112 in
     * Forward1AddrStatus), so a change here must be made there too.
     */
    public static final int MSG_IDLE_CHECK = 0x1111;

    public static final int MSG_FRAME_TIMEOUT = 0x1112;

    public static final int MSG_ACK_TIMEOUT = 0x1113;

    public static final int MSG_QUERY_2 = 0x1114;

    public static final int MSG_SEND_TIMEOUT = 0x1115;

    public static final int MSG_QUERY_ADDR_TIMEOUT = 0x1116;

    public static final int MSG_RESEND = 0x1117;

    public static final int SEND_QUEUE_CAPACITY = 40;

    public static final int MAX_NO_RESPONSE_TIMES = 10;

    /**
     * Starts as an acknowledged-finish state that is never run. setSendStatus logs the current
     * class and handleSendTimeout compares it, so this field must stay non-null.
     */
    private volatile BinAction sendStatus = new Forward4RespAckStatus(true);

    /**
     * addToSendQueue only starts sending while queryStatus is a BinConfirm, as it is from
     * construction.
     */
    private volatile BinAction queryStatus = new BinConfirm();

    /**
     * handleOutgoingData applies these in insertion order.
     */
    private final List<ByteTransform> interceptors4 = new ArrayList<>();

    /**
     * Counts consecutive 0x73 busy replies. Any other single byte, or a multi-byte chunk that
     * reaches decoding, resets it.
     */
    private int noResponseCount = 0;

    /**
     * When the queue is full, addToSendQueue drops the oldest request behind the head to make room.
     */
    private final LinkedBlockingDeque<Request2> sendQueue = new LinkedBlockingDeque<>(SEND_QUEUE_CAPACITY);

    /**
     * One instance is reused for every received frame. onReceiveData calls setup on it again
     * before making it the query state.
     */
    private final BinQueryStatus decodeStatus = new BinQueryStatus();

    /**
     * Remaining time of queryTimer, updated on each tick and reset to 1000 on finish. It is passed
     * to decodeStatus.setup with each received frame.
     */
    private volatile long countdownMillis = 1000;

    public RalbeTec(@NonNull LinkChannel linkService, @NonNull ConnectionType dataDelegate) {
        super(linkService, dataDelegate, null);
        // The queue is empty and queryStatus is still BinConfirm, so queuing the register request
        // immediately enters IdleSendStatus, and the idle check 60 ms later starts sending it.
        sendRegister();
    }

    /**
     * Called after a request is removed and on MSG_RESEND. An empty queue hands control to the
     * query cycle and leaves the send state as it is. Otherwise IdleSendStatus schedules the next
     * send 60 ms later.
     */
    public void advanceSendStatus() {
        if (sendQueue.isEmpty()) {
            setQueryStatus(new QueryIdleStatus());
            return;
        }

        setSendStatus(new IdleSendStatus());
    }

    /**
     * Each interceptor receives the previous one's output. If the final result is null, or there
     * is no dataDelegate, nothing is delivered.
     */
    public void handleOutgoingData(byte[] data) {
        byte[] mData = data;
        for (ByteTransform transform : interceptors4) {
            mData = transform.transform(mData);
        }

        if (mData != null && dataDelegate != null) {
            dataDelegate.onData(mData);
        }
    }

    /**
     * Peeks without removing. Forward3CmdStatus and Forward4RespAckStatus rely on the head staying
     * the same request between the send and the ack.
     */
    public Request2 getFirstRequest() {
        if (sendQueue.isEmpty()) {
            AppLogger.debug(TAG, "getFirstRequest mNeedSendQueue is empty ");
            return null;
        }
        return sendQueue.peek();
    }

    /**
     * Timeout messages carry the state class they were armed for. A mismatch means the state has
     * already moved on, so the stale timeout is only logged. A match runs handle again, which for
     * Query1AddrStatus resends 0x23.
     */
    public final synchronized void handleQueryTimeout(Class<?> classz) {
        if (queryStatus == null) {
            AppLogger.info(TAG, "handleTimeout status == null");
            return;
        }
        if (classz.equals(queryStatus.getClass())) {
            AppLogger.debug(TAG, "handleTimeout status " + queryStatus.getClass().getSimpleName());
            queryStatus.handle(this);
        } else {
            AppLogger.debug(
                    TAG,
                    "handleTimeout status not match, now is  "
                            + queryStatus.getClass().getSimpleName()
                            + " expectStatus  is "
                            + classz.getSimpleName());
        }
    }

    /**
     * Uses the same stale-timeout filter as handleQueryTimeout. A matching Forward1AddrStatus is
     * run again on the same instance, so its attempt counter is kept.
     */
    public final synchronized void handleSendTimeout(Class<?> classz) {
        if (sendStatus == null) {
            AppLogger.info(TAG, "handleTimeout status == null");
            return;
        }
        if (classz.equals(sendStatus.getClass())) {
            AppLogger.debug(TAG, "handleTimeout status " + sendStatus.getClass().getSimpleName());
            // Running Forward3CmdStatus again would transmit the frame again. Instead the timeout
            // counts as a NACK, so Forward4RespAckStatus applies the retry limit.
            if (sendStatus instanceof Forward3CmdStatus) {
                setSendStatus(new Forward4RespAckStatus(false));
            } else {
                sendStatus.handle(this);
            }
        } else {
            AppLogger.debug(
                    TAG,
                    "handleTimeout status not match, now is  "
                            + sendStatus.getClass().getSimpleName()
                            + " expectStatus  is "
                            + classz.getSimpleName());
        }
    }

    /**
     * Maps one reply byte to a send-state change: 0x7F finishes the head as acknowledged, 0x70 as
     * failed, 0x03 confirms the address phase, and 0x73 schedules a resend. Other bytes only reset
     * noResponseCount.
     */
    public final void handleSingleByte(byte data) {
        if (data != ProtocolConstants.STATUS_BUSY) {
            noResponseCount = 0;
        }
        switch (data) {
            case ProtocolConstants.STATUS_FAULT:
                AppLogger.info(TAG, "Master bin recive 0x7f.");
                setSendStatus(new Forward4RespAckStatus(true));
                break;
            case ProtocolConstants.STATUS_TIMEOUT:
                AppLogger.info(TAG, "Master bin recive 0x70.");
                setSendStatus(new Forward4RespAckStatus(false));
                break;
            case ProtocolConstants.FRAME_ADDR_SEND:
                // The retry timer is stopped before the state check, so a 0x03 arriving in any
                // state cancels a pending address resend.
                handler.removeMessages(MSG_FRAME_TIMEOUT);
                AppLogger.info(TAG, "Master bin recive 0x03.");
                if (sendStatus instanceof Forward1AddrStatus) {
                    AppLogger.info(TAG, "Master bin recive 0x03, And send status");
                    setSendStatus(new Forward2RespAddrStatus());
                } else {
                    logStatusMismatch(Forward1AddrStatus.class);
                }
                break;
            case ProtocolConstants.STATUS_BUSY:
                // A busy reply also cancels the pending 0x23 query timeout.
                handler.removeMessages(MSG_QUERY_2);
                noResponseCount++;
                AppLogger.info(TAG, "Master bin receive 0x73 no response times = "
                        + noResponseCount);
                // Busy counts 1 to 10 each schedule advanceSendStatus after 500 ms. Count 11
                // resets the counter and falls back to IdleSendStatus.
                if (noResponseCount <= MAX_NO_RESPONSE_TIMES) {
                    scheduleMessage(MSG_RESEND, ProtocolConstants.SHORT_DELAY_MS);
                } else {
                    noResponseCount = 0;
                    setSendStatus(new IdleSendStatus());
                }
                break;

            default:
                break;
        }
    }

    public final void logStatusMismatch(Class<?> clazz) {
        AppLogger.debug(
                TAG,
                "receiveOneByte status not match now is "
                        + sendStatus.getClass().getSimpleName()
                        + " want to change to "
                        + clazz.getSimpleName());
    }

    /**
     * Drops the head whether or not it finished normally (the flag is only logged). In both
     * branches it then calls advanceSendStatus.
     */
    public void removeFirstRequest(boolean normalFinish) {
        Request2 request = getFirstRequest();
        if (request != null) {
            sendQueue.poll();
            AppLogger.debug(
                    TAG,
                    "removeFirstRequest request mNeedSendQueue size = "
                            + sendQueue.size()
                            + " normal "
                            + normalFinish
                            + " Cmd "
                            + Integer.toHexString(request.getCmd())
                            + " BinCmd "
                            + Integer.toHexString(request.getBinCmd()));
        } else {
            AppLogger.debug(TAG, "removeFirstRequest request  == null");
        }

        advanceSendStatus();
    }

    public void cancelMessage(int msgReceiveAck) {
        handler.removeMessages(msgReceiveAck);
    }

    /**
     * Runs on MSG_IDLE_CHECK. Forward1AddrStatus starts only from IdleSendStatus, so an idle check
     * that fires mid-transfer leaves the transfer alone.
     */
    public final void processSendQueue() {
        if (sendQueue.size() == 0) {
            AppLogger.debug(TAG, "needSendQueue is empty");
            setQueryStatus(new QueryIdleStatus());
            return;
        }

        if (sendStatus instanceof IdleSendStatus) {
            setSendStatus(new Forward1AddrStatus());
        }
    }

    /**
     * The write is posted 30 ms later on the handler rather than done inline, so the calling
     * state's timers are armed before the bytes go out.
     */
    public void sendData(byte[] data) {
        if (data.length == 1) {
            AppLogger.info(TAG, "RalbeTec sendData -->: one byte, The byte is = :",
                    ByteUtil.bytesToHexString(data));
        } else {
            AppLogger.info(TAG, "RalbeTec sendData -->:");
        }
        AppLogger.debug(TAG, "RalbeTec sendData -->:",
                ByteUtil.bytesToHexString(data));
        handler.postDelayed(() -> linkService.sendData(data), 30);
    }


    /**
     * Removing first makes every call restart the timer, so at most one message per code is
     * pending. Re-arming MSG_SEND_TIMEOUT on each send pushes its 30 s deadline back.
     */
    public void scheduleMessage(int what, int delay) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delay);
    }

    /**
     * A query starts only from QueryIdleStatus, so this message is ignored while decoding or while
     * a query is outstanding.
     */
    public final void sendQuery1Addr() {
        AppLogger.debug(TAG, "sendQuery1Addr");
        if (queryStatus instanceof QueryIdleStatus) {
            setQueryStatus(new Query1AddrStatus());
        }
    }

    public void setRemainingMillis(long millisUntilFinished) {
        this.countdownMillis = millisUntilFinished;
    }

    /**
     * Assigns the state, then runs its handle synchronously. handle may switch states itself, so
     * one call can chain several transitions before returning.
     */
    public void setQueryStatus(BinAction queryStatus) {
        AppLogger.debug(
                TAG,
                "now mQueryStatus "
                        + this.queryStatus.getClass().getSimpleName()
                        + ", next mQueryStatus "
                        + queryStatus.getClass().getSimpleName());
        this.queryStatus = queryStatus;
        this.queryStatus.handle(this);
    }

    /**
     * For example, a 0x03 reply runs Forward2RespAddrStatus, whose handle installs and runs
     * Forward3CmdStatus, all inside this call.
     */
    public void setSendStatus(BinAction sendStatus) {
        AppLogger.debug(
                TAG,
                "now mSendStatus "
                        + this.sendStatus.getClass().getSimpleName()
                        + ", next mSendStatus "
                        + sendStatus.getClass().getSimpleName());
        this.sendStatus = sendStatus;
        this.sendStatus.handle(this);
    }

    /**
     * addToSendQueue puts register requests at the front and replaces any register request already
     * queued.
     */
    public final void sendRegister() {
        byte[] data = RalbeTecUtils.buildAckFrame();
        addToSendQueue(new Request2(data, ProtocolConstants.CMD_REGISTER, 0x00));
    }

    @Override
    public void addInterceptor(ByteTransform interceptor) {
        interceptors4.add(interceptor);
    }

    /**
     * Routes the MSG_* codes back into this transport.
     */
    @Override
    public MessageCallback createMessageCallback() {
        return new RalbeTecHandler(this);
    }

    /**
     * onReceiveData decodes only when decoder is a RalbeTecDecoder, so replacing it here disables
     * decoding.
     */
    @Override
    public void initCodecs() {
        decoder = new RalbeTecDecoder();
        encoder = new RalbeTecFrameEncoder();
    }

    /**
     * Single bytes are status replies. Longer chunks are either stuck-together status bytes or a
     * frame to decode.
     */
    @Override
    public synchronized void onReceiveData(byte[] data) {
        if (data == null || data.length == 0) {
            AppLogger.info(TAG, "RalbeTec: app receive the data, but the data is empty.");
            return;
        }
        AppLogger.debug(TAG, "RalbeTec onReceiveData -->:",
                ByteUtil.bytesToHexString(data));

        if (data.length == 1) {
            AppLogger.info(TAG, "RalbeTec onReceiveData -->: app receive one byte, The byte is = "
                    + ByteUtil.bytesToHexString(data));
            handleSingleByte(data[0]);
            return;
        }
        AppLogger.info(TAG, "RalbeTec onReceiveData -->:");
        // The three checks, combined by CodexUtils.multiOrLogical, test whether a one-byte reply
        // is awaited: address sent, frame sent, or 0x23 query sent.
        boolean isStick = CodexUtils.multiOrLogical(sendStatus instanceof Forward1AddrStatus,
                sendStatus instanceof Forward3CmdStatus, queryStatus instanceof Query1AddrStatus);
        if (isStick && RalbeTecUtils.isStatusBytes(data)) {
            AppLogger.info(TAG, "RalbeTec onReceiveData: app receive the data, But the data is " +
                    "handling sticky packets.");
            // Only the newest status byte is acted on: {0x73, 0x03} is handled as 0x03.
            handleSingleByte(data[data.length - 1]);
            return;
        }
        noResponseCount = 0;
        if (decoder instanceof RalbeTecDecoder) {
            AppLogger.info(TAG, "RalbeTec: app receive the data, App decode data after splitting.");
            // splitFrame trims the chunk to its declared length, so any bytes after the first
            // frame are dropped.
            decodeStatus.setup(RalbeTecUtils.splitFrame(data), (RalbeTecDecoder) decoder, queryTimer, countdownMillis);
            setQueryStatus(decodeStatus);
        }
    }

    /**
     * Each encoded frame becomes its own queued Request2 with CMD_SEND_DATA. Bytes 13 and 14 of
     * the first frame come after 2 length bytes and 4 header bytes, so they are bytes 7 and 8 of
     * the first chunk. The first frame must therefore be at least 15 bytes long.
     */
    @Override
    public synchronized void splitAndSendData(byte[] data) {
        List<byte[]> spit = encoder.split(data);
        if (!CollectionUtil.isNotEmpty(spit)) {
            return;
        }

        final int frameSize = spit.size();
        final int binCmd = RalbeTecUtils.combineBytes(spit.get(0)[13], spit.get(0)[14]);
        if (frameSize == 1) {
            enqueueFrame(spit.get(0), ProtocolConstants.CMD_SEND_DATA, binCmd, ProtocolConstants.FLAG_TWO);
            return;
        }

        // Frame position flag: first, middle or last frame
        for (int i = 0; i < frameSize; i++) {
           int data2 = ProtocolConstants.FLAG_CLEAR;
            if (i != 0) {
                data2 = i == frameSize - 1 ?
                        ProtocolConstants.FLAG_TWO : ProtocolConstants.FLAG_SET;
            }
            enqueueFrame(spit.get(i), ProtocolConstants.CMD_SEND_DATA, binCmd, data2);
        }
    }

    /**
     * Triggered by MSG_SEND_TIMEOUT. addToSendQueue skips it if an equal query request is already
     * queued.
     */
    public final void enqueueQueryRequest() {
        byte[] data = RalbeTecUtils.buildQueryFrame();
        addToSendQueue(new Request2(data, ProtocolConstants.CMD_QUERY_STATUS, 0x00));
    }

    public void reregister() {
        sendRegister();
    }

    public final void enqueueFrame(byte[] data, int SEND_DATA, int binCmd, int data2) {
        addToSendQueue(new Request2(data, SEND_DATA, binCmd));
    }

    /**
     * Synchronized with this transport's other synchronized methods, so the capacity drop and the
     * insert are not interleaved with them.
     */
    public final synchronized void addToSendQueue(Request2 send) {
        if (send.getCmd() == ProtocolConstants.CMD_QUERY_STATUS && sendQueue.contains(send)) {
            AppLogger.debug(TAG, " addToSendQueue  mNeedSendQueue contains C902, not need add");
            return;
        }
        int beforeAdd = sendQueue.size();
        AppLogger.debug(TAG, " addToSendQueue before size " + beforeAdd + " mQueryStatus "
                + queryStatus.getClass().getSimpleName());
        // A full queue drops its oldest request behind the head before the new one is added.
        if (beforeAdd == SEND_QUEUE_CAPACITY) {
            // Polling twice and putting the first back removes the second element but keeps the
            // head, which may be in flight. For example, [A, B, C, …] of 40 becomes [A, C, …] of
            // 39 before the new request is added.
            Request2 head = sendQueue.poll();
            Request2 peek = sendQueue.poll();
            if (head != null) {
                sendQueue.addFirst(head);
            }
            AppLogger.info(TAG, "mNeedSendQueue size is SEND_QUEUE_CAPACITY");
            if (peek != null) {
                AppLogger.info(TAG, "mNeedSendQueue remve Request cmd " + Integer.toHexString(peek.getCmd())
                        + " binCmd " + Integer.toHexString(peek.getBinCmd()));
            }
        }

        // A register request jumps to the front, even ahead of a head that is mid-transfer. An
        // equal one already queued is removed first so it is not queued twice.
        if (send.getCmd() == ProtocolConstants.CMD_REGISTER) {
            if (sendQueue.contains(send)) {
                AppLogger.info(TAG, "mNeedSendQueue contains CMD_REGISTER");
                sendQueue.remove(send);
            }
            sendQueue.addFirst(send);
        } else {
            if (sendQueue.offer(send)) {
                AppLogger.debug(
                        TAG, "addToSendQueue mNeedSendQueue size = "
                                + sendQueue.size()
                                + " cmd "
                                + Integer.toHexString(send.getCmd())
                                + " binCmd "
                                + Integer.toHexString(send.getBinCmd()));
            } else {
                AppLogger.debug(
                        TAG,
                        "addToSendQueue  mNeedSendQueue fail size = "
                                + sendQueue.size()
                                + Integer.toHexString(send.getCmd())
                                + " binCmd "
                                + Integer.toHexString(send.getBinCmd()));
            }
        }

        // Sending is started here only when the queue was empty or a register request was added,
        // and only while the query side is a BinConfirm.
        if ((beforeAdd == 0 || send.getCmd() == ProtocolConstants.CMD_REGISTER) && queryStatus instanceof BinConfirm) {
            setSendStatus(new IdleSendStatus());
        }
    }

    /**
     * A queued request: frame bytes, command codes and an attempt counter that only
     * Forward3CmdStatus raises.
     */
    public static class Request2 {
        private final byte[] data;

        private final int cmd;

        private final int binCmd;

        private int sendCount = 0;

        public Request2(byte[] data, int cmd, int binCmd) {
            this.data = data;
            this.cmd = cmd;
            this.binCmd = binCmd;
        }

        public int getBinCmd() {
            return binCmd;
        }

        public int getCmd() {
            return cmd;
        }

        public byte[] getData() {
            return data;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        /**
         * Only cmd and binCmd are compared, not data or sendCount, so contains and remove in
         * addToSendQueue match any request with the same codes. All frames of one split are equal
         * to each other.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Request2 request2 = (Request2) obj;
            return cmd == request2.cmd && binCmd == request2.binCmd;
        }

        @Override
        public int hashCode() {
            return Objects.hash(cmd, binCmd);
        }
    }

    /**
     * A 1000 ms countdown with 10 ms ticks, handed to decodeStatus.setup. On finish it cancels the
     * 0x23 timeout, returns the query side to QueryIdleStatus, then calls
     * decodeStatus.onTimerFinish.
     */
    private final CountDownTimer queryTimer = new CountDownTimer(1000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
            countdownMillis = millisUntilFinished;
            AppLogger.info(TAG, "onTick>>>>millisUntilFinished = " + countdownMillis);
        }

        @Override
        public void onFinish() {
            AppLogger.info(TAG, "onTick>>>>onFinish");
            // The next received frame is then set up with the full 1000 ms.
            countdownMillis = 1000;
            AppLogger.info(TAG, "Send query status for the 0x23.");
            cancelMessage(MSG_QUERY_2);
            setQueryStatus(new QueryIdleStatus());
            decodeStatus.onTimerFinish();
        }
    };
}
