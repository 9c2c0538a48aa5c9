package app.modbus3;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.Kits;

import app.crypto.AesGcmUtil;
import app.log.AppLogger;
import app.modbus.bytes.ByteConverter;
import app.modbus.bytes.StringUtils2;
import app.modbus.callback.FrameHandler;
import app.modbus.callback.FrameTransport;
import app.modbus.callback.ScheduleTask;
import app.viewmodel.ByteAppender;
import socket.DataCallback;
import socket.LinkChannel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class ModbusProtocol implements FrameTransport {
    /**
     * dealEncryptedTag treats this tag as the one whose value is the encryption type.
     */
    public static final int TAG_DATA_CODE = 2;

    public static final int TAG_ACK_CODE = 2;

    /**
     * Clears the high bit of a function byte; a response whose function byte differs from its
     * masked value is handled as an exception response.
     */
    public static final int EXCEPTION_FUNCTION_MASK = 0x7f;

    /**
     * In dealEncryptedTag this tag routes its value into the IV field.
     */
    public static final int TAG_RETRY_CODE = 3;

    /**
     * Both the period of timeoutCheckTask and the step added to elapsedMillis on each tick, so
     * timeouts are measured in 100 ms steps.
     */
    public static final int DEFAULT_TIMEOUT_MS = 100;

    /**
     * In dealEncryptedTag this tag routes its value into the additional-data field.
     */
    public static final int TAG_FLAG_CODE = 4;

    /**
     * Bytes received since the last extracted frame; chunks are appended until extractFrame finds
     * a whole frame, and it is nulled when the next node is sent or a timeout fires.
     */
    public static volatile byte[] receivedData;

    /**
     * Armed by every sendCurrentFrame and cleared after the first message, so at most one mismatch
     * line is logged per sent frame.
     */
    public static boolean logErrorOnce;

    /**
     * While true, sendNextFrame orders the queue oldest-first and enqueueScheduled diverts nodes
     * of other named tasks into pendingQueue.
     */
    public static boolean dealingContinuance = false;

    public static String continuanceTaskName = "";

    /**
     * Written as tag 7 by buildSessionFrame and wrapped back to 1 before reaching
     * Integer.MAX_VALUE.
     */
    public static int sessionSeq = 1;

    public static final String TAG = "Modbus";

    public static final int MAX_FRAME_SIZE = 40;

    public static final int PRIORITY_DEFAULT = 3;

    public static final int STATUS_OK = 0;

    public static final int STATUS_FAILED = 1;

    /**
     * Static monitor taken by onFrameReceived, so receive handling of all instances is serialized.
     */
    public static final Object lock = new Object();

    public String protocolName = "modbus protocol";
    /**
     * Owns the looper behind handler; every posted enqueue, change or cancel runs here in post
     * order.
     */
    public final HandlerThread workThread;
    public Handler handler;


    // 待发送队列
    public final List<SendNode> waitingQueue = Collections.synchronizedList(new LinkedList<SendNode>());

    // 处理连续任务期间暂缓发送的其他任务
    public final List<SendNode> pendingQueue = Collections.synchronizedList(new LinkedList<SendNode>());

    // 当前发送包
    public SendNode currentNode;
    // 当前发送包已被丢弃，不再处理其应答
    public boolean responseTimedOut;
    /**
     * Enables raw send/receive logging; only setBusy writes it.
     */
    public boolean logEnabled;

    /**
     * Null until bindLinkInterface; every send path silently does nothing while it is null.
     */
    public LinkChannel linkInterface;

    // 按命令字注册的回调
    public final Map<Integer, FrameHandler> commandHandlers;
    /**
     * Time since the current node was sent, grown by 100 per timer tick and reset whenever a node
     * is sent or resent.
     */
    public int elapsedMillis;
    /**
     * Number of timeouts seen for the current node; compared against its retry limit after each
     * increment.
     */
    public int retryCount;
    public byte[] sessionId;
    /**
     * Accessed only through synchronized accessors; heartbeat nodes do not update it.
     */
    public long lastSendTime;
    public byte[] secKey;

    /**
     * Task name to active flag: enqueueScheduled sets TRUE, cancelTask sets FALSE, and
     * parseReceiveBuffer drops the response of a current node whose task is FALSE.
     */
    public final HashMap<String, Boolean> taskActiveMap = new HashMap<>();
    /**
     * Task name to retry permission, written by setTaskRetryFlag; a FALSE entry makes
     * checkResponseTimeout requeue the node instead of resending it in place.
     */
    public final HashMap<String, Boolean> retryAllowedMap = new HashMap<>();

    /**
     * Writes the heartbeat frame straight to the link, bypassing the queue and the timeout logic;
     * with the default empty frame it does nothing.
     */
    public final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            byte[] bytes = buildHeartbeatFrame();
            if (bytes == null || bytes.length == 0) {
                return;
            }
            LinkChannel linkChannel = ModbusProtocol.this.linkInterface;
            if (linkChannel == null) {
                return;
            }
            linkChannel.sendData(bytes);
            AppLogger.info(TAG, "message timeout send heartbeat");
            if (isLogEnabled(ModbusProtocol.this)) {
                AppLogger.debug(TAG, ByteAppender.appendBase64(bytes, new StringBuilder("send modbus raw -> ")));
            }
        }
    };

    /**
     * Reposting before the check keeps the 100 ms cadence whichever branch checkResponseTimeout
     * takes, including ones that send frames.
     */
    public Runnable timeoutCheckTask = new Runnable() {
        @Override
        public void run() {
            ModbusProtocol.this.handler.postDelayed(ModbusProtocol.this.timeoutCheckTask, DEFAULT_TIMEOUT_MS);
            checkResponseTimeout();
        }
    };

    /**
     * Default empty frame, which turns heartbeatTask and cancelTimeoutMessage into no-ops;
     * subclasses return real bytes to enable them.
     */
    public byte[] buildHeartbeatFrame() {
        return new byte[0];
    }

    /**
     * 检查当前发送包是否应答超时
     * <p>
     * 该函数在一个定时器中每100ms循环执行一次
     */
    public final void checkResponseTimeout() {
        if (this.currentNode == null) {
            return;
        }

        this.elapsedMillis = this.elapsedMillis + DEFAULT_TIMEOUT_MS;

        // A discarded node (responseTimedOut) is also given up after more than 1000 ms even when
        // its own timeout is longer.
        if (elapsedMillis > currentNode.getTimeout() || (this.responseTimedOut && this.elapsedMillis > 1000)) {
            if (this.responseTimedOut && this.elapsedMillis > 1000) {
                AppLogger.debug(TAG, "read timeout for discard: " + StringUtils2.bytesToHexString(this.currentNode.getData()));
            }
            this.retryCount++;
            AppLogger.warn(TAG, "respTimeoutCheck mRetrytime:" + this.retryCount);

            if (receivedData != null) {
                AppLogger.debug(TAG, "time out discard mSendData: " + StringUtils2.bytesToHexString(this.currentNode.getData()));
                AppLogger.debug(TAG, ByteAppender.appendBase64(receivedData, new StringBuilder("time out discard mReceivedData: ")));
            }

            // 超时检查并且重试小于最大数时，清空命令重新发送
            if (this.elapsedMillis > currentNode.getTimeout() && this.retryCount < currentNode.getRetryLimit()) {
                elapsedMillis = 0;
                receivedData = null;
                // 取消心跳任务
                cancelTimeoutMessage();

                // 该任务不允许重试时，将当前包放回队列头
                if (this.retryAllowedMap.containsKey(currentNode.getTaskName()) && Boolean.FALSE.equals(this.retryAllowedMap.get(currentNode.getTaskName()))) {
                    retryCount = 0;
                    this.waitingQueue.add(0, currentNode);
                    sendNextFrame();
                } else {
                    sendCurrentFrame();
                }
            } else {
                retryCount = 0;
                elapsedMillis = 0;
                if (currentNode.needResponse()) {
                    notifyReadTimeout();
                }
                sendNextFrame();
            }
        }
    }
    /**
     * Encodes whatever currentNode holds through the subclass, so it also serves as the resend
     * path; frames over 512 bytes are sent but not logged.
     */
    public final void sendCurrentFrame() {
        byte[] bs = buildRequestFrame();
        LinkChannel linkChannel = this.linkInterface;
        if (linkChannel == null) {
            return;
        }
        if (bs == null) {
            return;
        }
        linkChannel.sendData(bs);
        if (isLogEnabled(this) && bs.length <= 512) {
            AppLogger.debug(TAG, ByteAppender.appendBase64(bs, new StringBuilder("send modbus raw -> ")));
        }
        logErrorOnce = true;
    }
    /**
     * 取消心跳任务
     */
    public final void cancelTimeoutMessage() {
        byte[] bs = buildHeartbeatFrame();
        if (bs == null) {
            return;
        }
        if (bs.length == 0) {
            return;
        }
        if (this.linkInterface == null) {
            return;
        }
        if (this.handler == null) {
            return;
        }
        AppLogger.info(TAG, "message timeout");
        this.handler.removeCallbacks(this.heartbeatTask);
    }
    /**
     *初始化ModbusProtocol对象
     */
    public ModbusProtocol(String threadName) {
        this.workThread = new HandlerThread(threadName);
        this.workThread.start();
        this.handler = new Handler(this.workThread.getLooper());
        this.handler.postDelayed(this.timeoutCheckTask, DEFAULT_TIMEOUT_MS);
        this.linkInterface = null;
        this.commandHandlers = new HashMap();
    }

    /**
     * 加密数据并按标签组装加密内容
     */
    public static byte[] encryptFrame(byte[] dataBytes, byte[] randBytes) {
        byte[] ivBytes = RandomUtil.nextBytes(12);
        byte[] addBytes = RandomUtil.nextBytes(16);
        AesGcmUtil.EncryptedResult result = AesGcmUtil.encryptBytes(dataBytes, randBytes, ivBytes, addBytes);
        if (result == null) {
            return new byte[0];
        }
        ByteBuffer buffer = ByteBuffer.allocate(ivBytes.length + 22 + addBytes.length + result.cipherText.length + result.tag.length);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putShort((short) 2);
        buffer.putShort((short) 2);
        buffer.putShort((short) 0);
        buffer.putShort((short) 3);
        buffer.putShort((short) ivBytes.length);
        buffer.put(ivBytes);
        buffer.putShort((short) 4);
        buffer.putShort((short) addBytes.length);
        buffer.put(addBytes);
        buffer.putShort((short) 5);
        buffer.putShort((short) result.cipherText.length);
        buffer.put(result.cipherText);
        buffer.putShort((short) 6);
        buffer.putShort((short) result.tag.length);
        buffer.put(result.tag);
        return buffer.array();
    }

    /**
     * 按标签组装会话代号、数据和会话序号
     */
    public static byte[] buildSessionFrame(byte[] dataBytes, byte[] seesionIdBytes) {
        int dataLength = dataBytes.length;
        int sessionIdLength = seesionIdBytes.length;
        ByteBuffer buffer = ByteBuffer.allocate(dataLength + 48);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putShort((short) 0);
        buffer.putShort((short) sessionIdLength);
        buffer.put(seesionIdBytes);
        buffer.putShort((short) 1);
        buffer.putShort((short) dataLength);
        buffer.put(dataBytes);
        buffer.putShort((short) 7);
        buffer.putShort((short) 4);
        // Post-increment writes the current number and advances the shared counter for the next
        // frame.
        buffer.putInt(sessionSeq++);
        if (sessionSeq >= Integer.MAX_VALUE) {
            sessionSeq = 1;
        }
        return buffer.array();
    }

    /**
     * 增发delay延时报文
     */
    public final void enqueueDelayed(byte[] mData, int timeout, FrameHandler delegate) {
        SendNode node = new SendNode(mData, timeout, 0, delegate);
        node.setNeedEncrypted(false);
        enqueueNode(node, false, false);
    }

    /**
     * 清除接收缓存
     */
    public static void clearReceiveCache() {
        AppLogger.warn(TAG, "clearReceiveDataCache");
        receivedData = null;
    }
    /**
     * 同步设置会话代号
     *
     */
    public void setSessionId(byte[] mSessionId) {
        sessionId = mSessionId == null ? null : mSessionId.clone();
    }

    /**
     * 检查收到的数据是否为当前发送包的回应帧
     */
    public static boolean checkResponseMatch(SendNode node, ByteBuffer byteBuffer, int offset, int offsetInSendData, Integer[] frameLen) {
        if (byteBuffer.capacity() < offset + 3) {
            logErrorOnce(String.format(Locale.ROOT, "data len too short %d", byteBuffer.capacity() - offset));
            return false;
        }
        byte[] sendData = node.getData();
        if (sendData[offsetInSendData] != byteBuffer.get(offset)) {
            logErrorOnce(String.format(Locale.ROOT, "address not match %d vs %d", sendData[offsetInSendData], byteBuffer.get(offset)));
            return false;
        }
        if (node.needResponse()) {
            int cmdIndex = offsetInSendData + 1;
            byte recvCmd = byteBuffer.get(offset + 1);
            // 响应包异常功能位为1，请求包为0
            if (sendData[cmdIndex] != (recvCmd & EXCEPTION_FUNCTION_MASK)) {
                logErrorOnce(String.format(Locale.ROOT, "cmd not match %d vs %d", sendData[cmdIndex], recvCmd));
                return false;
            }
            // 请求和响应的子命令字应该是一样的
            if (recvCmd == 65) {
                int subCmdIndex = offsetInSendData + 2;
                byte recvSubCmd = byteBuffer.get(offset + 2);
                if (sendData[subCmdIndex] != recvSubCmd) {
                    logErrorOnce(String.format(Locale.ROOT, "sub cmd not match %d vs %d", sendData[subCmdIndex], recvSubCmd));
                    return false;
                }
            }
        }
        frameLen[0] = byteBuffer.capacity() - offset;
        return true;
    }


    /**
     * 按标签填充加密信息
     */
    public static void dealEncryptedTag(EncryptedInfo infoItem, int tag, byte[] data) {
        if (tag != TAG_DATA_CODE) {
            if (tag == TAG_RETRY_CODE) {
                infoItem.setIvBytes(data);
            } else if (tag == TAG_FLAG_CODE) {
                infoItem.setAddBytes(data);
            } else if (tag == 5) {
                infoItem.setContentBytes(data);
            } else if (tag == 6) {
                infoItem.setMacBytes(data);
            } else {
                AppLogger.info(TAG, "dealEncryptedTag not match anything");
            }
        } else {
            infoItem.setEncryptedType(ByteConverter.bytesToInt4(data));
        }
    }


    /**
     * 对帧进行解密
     */
    public static byte[] decryptFrame(byte[] dataBytes, byte[] secKey) {
        ByteBuffer wrap = ByteBuffer.wrap(dataBytes);
        if (wrap.remaining() < 4) {
            AppLogger.error(TAG, "decryptedFrame: It's not a encrypted text");
            return dataBytes;
        }
        byte first = wrap.get();
        byte second = wrap.get();
        if (first == 65 && second == 77) {
            short totalLength = wrap.getShort();
            EncryptedInfo encryptedInfo = new EncryptedInfo();
            while (wrap.position() < totalLength && wrap.remaining() >= 4) {
                short tag = wrap.getShort();
                short length = wrap.getShort();
                // A length short of 0x8000 or more reads as negative and is rejected here along
                // with lengths past the end of the buffer.
                if (length < 0 || length > wrap.remaining()) {
                    AppLogger.error(TAG, "decryptedFrame: invalid tlv length");
                    return new byte[0];
                }
                byte[] value = new byte[length];
                wrap.get(value);
                dealEncryptedTag(encryptedInfo, tag, value);
            }
            return extractPlainContent(encryptContent(encryptedInfo, secKey));
        }
        AppLogger.error(TAG, "decryptedFrame: It's not a encrypted text");
        return dataBytes;
    }

    /**
     * Keys come from computeFunctionKey and must match those registered through selectChannel;
     * frames with no registered handler are dropped without logging.
     */
    public final void dispatchReceivedFrame(final byte[] data) {
        FrameHandler dataCallback = this.commandHandlers.get(computeFunctionKey(data));
        if (dataCallback != null) {
            dataCallback.post2(new CallbackTask(data, dataCallback));
        }
    }
    /**
     * The callback runs through the delegate's own post2, not on the worker thread; nodes without
     * a delegate get nothing.
     */
    public static void notifyResult(SendNode sendNode, final int result, final byte[] data) {
        final FrameHandler delegate = sendNode.getDelegate();
        if (delegate == null) {
            return;
        }
        delegate.post2(() -> delegate.onFrame(result, data));
    }


    /**
     * 处理加密了的帧数据
     */
    public static byte[] encryptContent(EncryptedInfo infoItem, byte[] secKey) {
        if (infoItem.getContentBytes() == null || infoItem.getMacBytes() == null
                || infoItem.getIvBytes() == null || infoItem.getAddBytes() == null) {
            AppLogger.error(TAG, "encryptContent: incomplete encrypted info");
            return new byte[0];
        }
        ByteBuffer allocate = ByteBuffer.allocate(infoItem.getContentBytes().length + infoItem.getMacBytes().length);
        allocate.put(infoItem.getContentBytes());
        allocate.put(infoItem.getMacBytes());
        return AesGcmUtil.decryptBytes(allocate.array(), secKey, infoItem.getIvBytes(), infoItem.getAddBytes());
    }

    /**
     * 从解密后的内容中取出数据标签的值
     */
    public static byte[] extractPlainContent(byte[] contentBytes) {
        if (contentBytes == null) {
            return new byte[0];
        }
        ByteBuffer wrap = ByteBuffer.wrap(contentBytes);
        while (wrap.remaining() >= 4) {
            short tag = wrap.getShort();
            short length = wrap.getShort();
            if (length < 0 || length > wrap.remaining()) {
                AppLogger.error(TAG, "extractPlainContent: invalid tlv length");
                return new byte[0];
            }
            byte[] value = new byte[length];
            wrap.get(value);
            if (tag == 1) {
                return value;
            }
        }
        return new byte[0];
    }
    public static boolean matchesTaskName(String taskName, SendNode sendNode) {
        return taskName.equals(sendNode.getTaskName());
    }
    public static boolean matchesTaskNameAlt(String taskName, SendNode sendNode) {
        return taskName.equals(sendNode.getTaskName());
    }
    public static void invokeCallback(FrameHandler dataCallback, int result, byte[] data) {
        dataCallback.onFrame(result, data);
    }
    /**
     * Higher priority sorts first, e.g. priorities 3 and 1 give 1 - 3 = -2, putting the first node
     * ahead. Ties use the timestamp: newest first when timeStampSort is true, oldest first when
     * false.
     */
    public static int compareNodes(boolean timeStampSort, SendNode sendNode, SendNode sendNode2) {
        int result = sendNode2.getPriority() - sendNode.getPriority();
        if (result != 0) {
            return result;
        }
        return timeStampSort ? Long.compare(sendNode2.getTimeStamp(), sendNode.getTimeStamp()) : Long.compare(sendNode.getTimeStamp(), sendNode2.getTimeStamp());
    }
    public static void logErrorOnce(String msg) {
        if (logErrorOnce) {
            AppLogger.info(TAG, msg);
            logErrorOnce = false;
        }
    }

    public static boolean isLogEnabled(ModbusProtocol modbusProtocol) {
        return modbusProtocol.logEnabled;
    }
    /**
     * Subclass hook that wraps accumulated bytes for extractFrame.
     */
    public abstract ByteBuffer toBuffer(byte[] data);
    /**
     * Must return an empty array when no complete frame starts at offset; parseReceiveBuffer
     * relies on that to move to the next offset.
     */
    public abstract byte[] extractFrame(ByteBuffer buffer, int offset);

    /**
     * Moves every node that is neither a heartbeat nor of task nodeName; unnamed nodes are moved
     * too since an empty name never matches.
     */
    public final void moveNonMatching(List<SendNode> dataList, List<SendNode> addList, String nodeName) {
        Iterator<SendNode> it = dataList.iterator();
        while (it.hasNext()) {
            SendNode next = it.next();
            if (next.isHeartBeat() || !TextUtils.isEmpty(next.getTaskName()) && next.getTaskName().equals(nodeName)) {
                continue;
            }
            it.remove();
            addList.add(next);
        }
    }
    public void resetSessionSeq() {
        sessionSeq = 1;
    }
    /**
     * Subclass encodes currentNode here; a null result means nothing is sent for this attempt.
     */
    public abstract byte[] buildRequestFrame();
    /**
     * Posted so the map write happens on the worker thread alongside the reads in
     * checkResponseTimeout.
     */
    public void scheduleRetryFlag(String taskName, boolean isRetry) {
        this.handler.post(() -> this.setTaskRetryFlag(taskName, isRetry));
    }


    public void postCancelTask(String taskName) {
        this.handler.post(() -> this.cancelTask(taskName));
    }

    /**
     * 设置新的发送包内容
     */
    public int postSendRequest(final boolean isSpecialHeartBeat, final byte[] data, final int timeout, final FrameHandler delegate, boolean isNeedResponse) {
        this.handler.post(() -> {
            if (isSpecialHeartBeat) {
                resetQueues();
            }
            this.enqueueHeartbeat(data, timeout, delegate, isNeedResponse);
        });
        return STATUS_OK;
    }

    /**
     * 修改等待队列中指定节点的优先级
     */
    public void postPriority(String taskName, int priority) {
        this.handler.post(() -> this.changeTaskPriority(taskName, priority));
    }

    /**
     * New priorities take effect at the next sortQueue call; the in-flight node is not changed.
     */
    public final void updatePriority(String taskName, int priority, List<SendNode> linkedList) {
        for (SendNode node : linkedList) {
            if (taskName.equals(node.getTaskName())) {
                node.setPriority(priority);
            }
        }
    }

    /**
     * Queued as a transparent node: the first extracted frame goes to the delegate as is, without
     * exception-bit handling.
     */
    public int postSend(final byte[] mData, final int timeout, final int mRetryTime, final FrameHandler delegate) {
        this.handler.post(() -> this.enqueueTransparent(mData, timeout, mRetryTime, delegate));
        return STATUS_OK;
    }

    /**
     * Posts the change so it runs on the worker thread.
     */
    public void postRetryTime(String taskName, int retryTime) {
        this.handler.post(() -> this.changeTaskRetryTime(taskName, retryTime));
    }
    public final void updateRetryTime(String taskName, int retryTime, List<SendNode> linkedList) {
        for (SendNode node : linkedList) {
            if (taskName.equals(node.getTaskName())) {
                node.setRetryTime(retryTime);
            }
        }
    }
    public int postSendEncrypted(final byte[] mData, final int timeout, final int mRetryTime, boolean supportEncrypt, final FrameHandler delegate) {
        this.handler.post(() -> this.enqueueTransparentEncrypted(mData, timeout, mRetryTime, delegate, supportEncrypt));
        return STATUS_OK;
    }
    public synchronized void setLastSendTime(long time) {
        this.lastSendTime = time;
    }
    /**
     * Tries each offset in turn until extractFrame yields a frame; leading bytes before it are
     * logged and dropped. If no offset yields one, receivedData is kept for the next chunk.
     * Requires currentNode to be non-null, which onFrameReceived checks.
     */
    public void parseReceiveBuffer() {
        // The current node's task was cancelled, so its reply is dropped and the queue moves on.
        if (this.currentNode != null && this.taskActiveMap.containsKey(this.currentNode.getTaskName()) && Boolean.FALSE.equals(this.taskActiveMap.get(this.currentNode.getTaskName()))) {
            sendNextFrame();
            return;
        }
        ByteBuffer buffer = toBuffer(receivedData);
        byte[] array = buffer.array();
        int i = 0;
        while (i < array.length) {
            // 当前偏移处取不到完整帧时，后移一个字节继续查找
            byte[] extractFrame = extractFrame(buffer, i);
            if (extractFrame.length != 0) {
                if (i != 0) {
                    AppLogger.debug(TAG, "not match discard: " + StringUtils2.bytesRangeToHexString(receivedData, 0, i));
                }
                if (this.currentNode.isTransparent()) {
                    notifyResult(this.currentNode, 0, extractFrame);
                    sendNextFrame();
                } else if (this.currentNode.needResponse()) {
                    handleResponseFrame(extractFrame);
                    sendNextFrame();
                } else {
                    // A node that needs no response stays current after dispatch, so it leaves
                    // only through the timer or a later frame.
                    receivedData = null;
                    dispatchReceivedFrame(extractFrame);
                }
                return;
            }
            i++;
        }
    }

    /**
     * Replaces any earlier callback on the channel so received data goes to this instance.
     */
    public void bindLinkInterface(LinkChannel linkChannel) {
        this.linkInterface = linkChannel;
        linkChannel.setDataCallback(new LinkListener());
    }

    /**
     * Stores a copy and never logs the key.
     */
    public void setSecKey(byte[] mSecKey) {
        AppLogger.debug(TAG, "setSecKey secKey:***");
        this.secKey = mSecKey == null ? null : mSecKey.clone();
    }

    /**
     * 发送下一帧，包含帧状态设置，发送包状态清理，查看剩余帧数
     */
    public final void sendNextFrame() {
        elapsedMillis = 0;
        this.currentNode = null;
        receivedData = null;
        // Among equal priorities the newest node goes first outside continuance.
        sortQueue(this.waitingQueue, true);
        if (this.waitingQueue.size() != 0) {
            this.currentNode = this.waitingQueue.get(0);
            this.waitingQueue.remove(0);
            this.responseTimedOut = false;
            onSessionReady();
        }
        if (!dealingContinuance && this.currentNode != null && this.currentNode.isDealingContinuance()) {
            dealingContinuance = true;
            continuanceTaskName = this.currentNode.getTaskName();
            AppLogger.info(TAG, "checkToSendNextFrame, start to deal continuance, task = " + continuanceTaskName);
            moveNonMatching(this.waitingQueue, this.pendingQueue, this.currentNode.getTaskName());
            sortQueue(this.pendingQueue, true);
        }
        if (dealingContinuance) {
            this.waitingQueue.add(this.currentNode);
            sortQueue(this.waitingQueue, false);
            this.currentNode = this.waitingQueue.get(0);
            this.waitingQueue.remove(0);
        }
        if (this.currentNode == null) {
            return;
        }
        this.retryCount = 0;
        sendCurrentFrame();
        if (!currentNode.isHeartBeat()) {
            setLastSendTime(System.currentTimeMillis());
        }
        // Nodes that expect no response and either are heartbeats with a positive timeout or have
        // a timeout of 200 or less are not timed by the timer: the worker thread sleeps the
        // timeout and sends the next node. Example: timeout 150 sleeps 150 ms, while a
        // non-heartbeat with 500 waits for the timer and is dropped on the 600 ms tick.
        if (!currentNode.needResponse() && currentNode.isHeartBeat() && currentNode.getTimeout() > 0 ||
                (!currentNode.needResponse() && 200 >= currentNode.getTimeout())) {
            try {
                Thread.sleep(this.currentNode.getTimeout());
            } catch (InterruptedException e) {
                AppLogger.error(TAG, "InterruptedException error");
            }
            sendNextFrame();
        }
    }
    /**
     * List.sort is stable, so nodes with equal priority and timestamp, such as unnamed nodes with
     * priority 1 and timestamp 0, keep insertion order.
     */
    public final void sortQueue(List<SendNode> mToSendDataList, final boolean timeStampSort) {
        if (mToSendDataList.isEmpty()) {
            return;
        }
        mToSendDataList.sort((sendNode, sendNode2) -> compareNodes(timeStampSort, sendNode, sendNode2));
    }

    /**
     * Ends continuance and merges parked nodes back; it only starts sending when nothing was
     * queued or in flight, otherwise the merged nodes wait for the normal flow.
     */
    public void resumeContinuance() {
        dealingContinuance = false;
        continuanceTaskName = "";
        if (Kits.isEmpty(this.pendingQueue)) {
            return;
        }
        boolean shouldSend = Kits.isEmpty(this.waitingQueue) && this.currentNode == null;
        this.waitingQueue.addAll(this.pendingQueue);
        this.pendingQueue.clear();
        if (shouldSend) {
            sendNextFrame();
        }
    }
    /**
     * Reports the fixed code 131073 with null data, except for nodes already discarded.
     */
    public void notifyReadTimeout() {
        AppLogger.info(TAG, String.format(Locale.ROOT, "didReadTimeout"));
        if (!responseTimedOut) {
            notifyResult(currentNode, 131073, null);
        }
    }
    public void resetQueues() {
        discardQueuedTasks();
    }


    /**
     * Example: function byte 0x83 masks to 0x03, so it is an exception reply; the byte after it
     * goes to the delegate as the result code with null data. A normal reply goes to the delegate
     * with code 0 and the whole frame. Runs before sendNextFrame, so receivedData is still there
     * to log.
     */
    public void handleResponseFrame(byte[] frame) {
        if (frame[1] != (frame[1] & EXCEPTION_FUNCTION_MASK)) {
            byte funcCode = frame[2];
            // Only logs the frame under the receive prefix; nothing is written to the link.
            sendBlock(frame, false);
            AppLogger.error(TAG, "dispatch err:" + funcCode);
            AppLogger.error(TAG, ByteAppender.appendBase64(receivedData, new StringBuilder("mRecvedData: ")));
            notifyResult(currentNode, funcCode, null);
            return;
        }
        notifyResult(currentNode, 0, frame);
    }
    /**
     * Queued nodes are logged and removed without any callback to their delegates. The in-flight
     * node stays current but is marked discarded, so later data is ignored and the timer drops it
     * after 1000 ms.
     */
    public final void discardQueuedTasks() {
        for (SendNode node : this.waitingQueue) {
            java.util.Locale locale = Locale.ROOT;
            Object[] objArr = new Object[2];
            objArr[0] = StringUtils2.bytesToHexString(node.getData());
            objArr[1] = node.getTimeout();
            AppLogger.debug(TAG, String.format(locale, "discard %s timeout %d", objArr));
        }
        for (SendNode node2 : this.pendingQueue) {
            java.util.Locale locale2 = Locale.ROOT;
            Object[] objArr2 = new Object[2];
            objArr2[0] = StringUtils2.bytesToHexString(node2.getData());
            objArr2[1] = node2.getTimeout();
            AppLogger.debug(TAG, String.format(locale2, "discard %s timeout %d", objArr2));
        }
        this.waitingQueue.clear();
        this.pendingQueue.clear();
        if (this.currentNode != null) {
            this.responseTimedOut = true;
        }
    }

    /**
     * With no current node, the data is dropped and sendNextFrame picks up anything queued. Data
     * for a discarded node is ignored, so it never reaches parseReceiveBuffer.
     */
    public void onFrameReceived(final byte[] frame) {
        synchronized (lock) {
            if (isLogEnabled(this)) {
                AppLogger.debug(TAG, "recv modbus raw <- " + StringUtils2.bytesToHexString(frame));
            }
            if (this.currentNode == null) {
                AppLogger.debug(TAG, "discard for not receiving:" + StringUtils2.bytesToHexString(frame));
                sendNextFrame();
                return;
            }
            if (!this.responseTimedOut) {
                // Have received incomplete data
                if (receivedData != null) {
                    byte[] jointData = new byte[receivedData.length + frame.length];
                    System.arraycopy(receivedData, 0, jointData, 0, receivedData.length);
                    System.arraycopy(frame, 0, jointData, receivedData.length, frame.length);
                    receivedData = jointData;
                } else {
                    receivedData = frame;
                }
                parseReceiveBuffer();
            }
        }
    }
    /**
     * Sends right away only when idle; otherwise the node waits for the current one to finish or
     * time out.
     */
    public final void enqueueNode(SendNode sendNode, boolean needResponse, boolean isTransparent) {
        sendNode.setNeedResponse(needResponse);
        sendNode.setTransparent(isTransparent);
        this.waitingQueue.add(sendNode);
        if (this.currentNode == null) {
            sendNextFrame();
        }
    }

    /**
     * Whether the node is encrypted is fixed when this is called, from whether both session id and
     * key are set.
     */
    @Override
    public int writeBlock(final byte[] data, final int timeout, final int retryTime, final FrameHandler delegate) {
        return transferBlock(data, timeout, retryTime, hasSessionAndKey(), delegate);
    }
    /**
     * Parked nodes are never taken by sendNextFrame; they wait until resumeContinuance moves them
     * to waitingQueue.
     */
    public final void enqueuePending(SendNode sendNode) {
        sendNode.setNeedResponse(true);
        sendNode.setTransparent(false);
        this.pendingQueue.add(sendNode);
        if (this.currentNode == null) {
            sendNextFrame();
        }
    }

    /**
     * Uses a fixed retry limit of 3.
     */
    @Override
    public int readBlock(byte[] data, int timeout, boolean supportEncrypt, final FrameHandler delegate) {
        return transferBlock(data, timeout, 3, supportEncrypt, delegate);
    }

    /**
     * Masking with 255 avoids sign extension, so 0x83 gives 131 and not -125. Example: function
     * 0x41 with sub-command 0x05 gives (0x41 << 8) | 0x05 = 16645; function 0x03 gives 3. Needs at
     * least two bytes, three for function 0x41.
     */
    public final int computeFunctionKey(byte[] frame) {
        int functionCode = frame[1] & 255;
        // 功能码为0x41时，子命令字也参与组成键值
        if (functionCode == 65) {
            return (frame[2] & 255) | (functionCode << 8);
        }
        return functionCode;
    }

    /**
     * Only logs the frame with the receive prefix; it does not send anything.
     */
    @Override
    public void sendBlock(byte[] data, boolean isSensitive) {
        logFrame(data, isSensitive, "modbus recv <- ");
    }
    // 设置定时任务
    @Override
    public int sendTask(byte[] data, int timeout, int retryTime, ScheduleTask scheduleTask, FrameHandler delegate) {
        this.handler.post(() -> this.enqueueScheduled(data, timeout, retryTime, delegate, scheduleTask));
        return 0;
    }
    public synchronized long getLastSendTime() {
        return this.lastSendTime;
    }
    @Override
    public int receiveBlock(final byte[] data, final int delayTime, final FrameHandler delegate) {
        this.handler.post(() -> this.enqueueDelayed(data, delayTime, delegate));
        return 0;
    }

    @Override
    public int transferBlock(byte[] mData, int timeout, int retryTime, boolean supportEncrypt, FrameHandler delegate) {
        this.handler.post(() -> this.enqueueEncrypted(mData, timeout, retryTime, delegate, supportEncrypt));
        return 0;
    }

    @Override
    @Deprecated
    public void setBusy(boolean isEnable) {
        this.logEnabled = isEnable;
    }

    // 获取sessionId
    public byte[] getSessionId() {
        // 防御性拷贝
        byte[] b = this.sessionId;
        return b == null ? null : b.clone();
    }

    @Override
    public int selectChannel(int command, FrameHandler delegate) {
        AppLogger.info(TAG, "reg command:" + StringUtils2.intToHexString(command));
        this.commandHandlers.put(command, delegate);
        return 0;
    }
    /**
     * Each call clones both arrays just to test them for null.
     */
    public boolean hasSessionAndKey() {
        return getSessionId() != null && getSecKey() != null;
    }
    public byte[] getSecKey() {
        byte[] b = this.secKey;
        return b == null ? null : b.clone();
    }
    @Override
    public int getStatus() {
        return STATUS_FAILED;
    }
    /**
     * Hook run each time a node is taken from waitingQueue, before continuance handling and
     * sending.
     */
    public void onSessionReady() {
    }
    @Override
    public int readFrame(final byte[] data, final int timeout, final FrameHandler delegate) {
        return writeBlock(data, timeout, 3, delegate);
    }

    @Override
    public void writeFrame(byte[] data, boolean isSensitive) {
        logFrame(data, isSensitive, "modbus send -> ");
    }
    /**
     * Empty names are ignored, so unnamed nodes cannot be cancelled. Setting retryCount to the
     * limit makes the next timeout give up instead of resending, and the FALSE flag makes
     * parseReceiveBuffer drop any reply.
     */
    public final void cancelTask(String mTaskName) {
        if (TextUtils.isEmpty(mTaskName)) {
            return;
        }
        this.taskActiveMap.put(mTaskName, Boolean.FALSE);
        if (currentNode != null && matchesTaskName(mTaskName, this.currentNode)) {
            this.retryCount = this.currentNode.getRetryLimit();
        }
        this.waitingQueue.removeIf(node -> matchesTaskNameAlt(mTaskName, node));
        this.pendingQueue.removeIf(node -> matchesTaskName(mTaskName, node));
    }

    /**
     * Unlike changeTaskRetryTime, the in-flight node keeps its old priority.
     */
    public final void changeTaskPriority(String taskName, int priority) {
        if (TextUtils.isEmpty(taskName)) {
            return;
        }
        updatePriority(taskName, priority, this.waitingQueue);
        updatePriority(taskName, priority, this.pendingQueue);
    }

    public final void changeTaskRetryTime(String taskName, int retryTime) {
        if (TextUtils.isEmpty(taskName)) {
            return;
        }
        // Updating the current node changes how many more resends checkResponseTimeout allows.
        if (this.currentNode != null && taskName.equals(this.currentNode.getTaskName())) {
            this.currentNode.setRetryTime(retryTime);
        }
        updateRetryTime(taskName, retryTime, this.waitingQueue);
        updateRetryTime(taskName, retryTime, this.pendingQueue);
    }

    public final void setTaskRetryFlag(String taskName, boolean isRetry) {
        if (TextUtils.isEmpty(taskName)) {
            return;
        }
        this.retryAllowedMap.put(taskName, isRetry);
    }
    /**
     * Heartbeat nodes use a retry limit of 3, stay in waitingQueue when continuance starts, and do
     * not update lastSendTime.
     */
    public final void enqueueHeartbeat(byte[] mData, int timeout, FrameHandler delegate, boolean isNeedResponse) {
        SendNode node = new SendNode(mData, timeout, 3, delegate);
        node.setNeedResponse(isNeedResponse);
        node.setTransparent(false);
        node.setHeartBeat(true);
        node.setNeedEncrypted(hasSessionAndKey());
        this.waitingQueue.add(node);
        if (this.currentNode == null) {
            sendNextFrame();
        }
    }

    public final void enqueueEncrypted(byte[] mData, int timeout, int retryTime, FrameHandler delegate, boolean needEncrypted) {
        SendNode node = new SendNode(mData, timeout, retryTime, delegate);
        node.setNeedEncrypted(needEncrypted);
        enqueueNode(node, true, false);
    }

    /**
     * Named nodes get the task's priority and the current time for sorting and are marked active.
     * During continuance, nodes of other named tasks go to pendingQueue; unnamed nodes and nodes
     * of the continuing task go straight to waitingQueue.
     */
    public final void enqueueScheduled(byte[] mData, int timeout, int retryTime, FrameHandler delegate, ScheduleTask scheduleTask) {
        SendNode node = new SendNode(mData, timeout, retryTime, delegate);
        node.setNeedEncrypted(hasSessionAndKey());
        String taskName = "";
        if (scheduleTask != null) {
            String name = scheduleTask.getName();
            taskName = name;
            node.setTaskName(name).setPriority(scheduleTask.getPriority().level).setTimeStamp(System.currentTimeMillis());
            node.setDealingContinuance(scheduleTask.isDealContinuance());
            taskActiveMap.put(name, Boolean.TRUE);
        }
        if (dealingContinuance && !TextUtils.isEmpty(taskName) && !taskName.equals(continuanceTaskName)) {
            enqueuePending(node);
        } else {
            enqueueNode(node, true, false);
        }
    }
    public final void enqueueTransparent(byte[] mData, int timeout, int mRetryTime, FrameHandler delegate) {
        SendNode node = new SendNode(mData, timeout, mRetryTime, delegate);
        node.setNeedEncrypted(hasSessionAndKey());
        enqueueNode(node, true, true);
    }

    public final void enqueueTransparentEncrypted(byte[] mData, int timeout, int retryTime, FrameHandler delegate, boolean encrypted) {
        SendNode node = new SendNode(mData, timeout, retryTime, delegate);
        node.setNeedEncrypted(encrypted);
        enqueueNode(node, true, true);
    }

    /**
     * Sensitive frames show only their first 4 bytes, with the rest printed as zeros plus the real
     * length; a 10-byte frame prints 4 real bytes and 6 zero bytes.
     */
    public final void logFrame(byte[] data, boolean isSensitive, String msg) {
        if (data == null) {
            return;
        }
        if (!isSensitive) {
            AppLogger.debug(TAG, ByteAppender.appendBase64(data, new StringBuilder().append(msg)));
        } else {
            byte[] dst = new byte[data.length];
            System.arraycopy(data, 0, dst, 0, Math.min(data.length, 4));
            AppLogger.info(TAG, msg + StringUtils2.bytesToHexString(dst) + "*** len:" + data.length);
        }
    }


    /**
     * Hands the worker handler to the DataCallback base and passes every chunk to onFrameReceived.
     */
    public class LinkListener extends DataCallback {
        public LinkListener() {
            super(ModbusProtocol.this.handler);
        }

        @Override
        public void onData(final byte[] data) {
            ModbusProtocol.this.onFrameReceived(data);
        }
    }

    public static class FunctionCode {
        public static final byte CODE_A = 40;
        public static final byte CODE_B = 21;
        public static final byte CODE_C = 41;
        public static final byte CODE_D = 17;
        public static final byte CODE_E = 34;
        public static final byte CODE_F = 19;
        public static final byte CODE_G = 22;
        public static final byte CODE_H = 36;
        public static final byte CODE_I = 37;
        public static final byte CODE_J = 38;
        public static final byte CODE_K = 23;
        public static final byte CODE_L = 59;
        public static final byte CODE_M = 11;
        public static final byte CODE_N = (byte) 23;
        public static final byte CODE_O = (byte) 51;
        public static final byte CODE_P = (byte) 54;
        public static final byte CODE_Q = (byte) 55;
        public static final byte CODE_R = (byte) 56;
        public static final byte CODE_S = (byte) -123;
        public static final byte CODE_T = (byte) -87;
        public static final byte CODE_U = (byte) 62;
        public static final byte CODE_V = (byte) -94;
        public static final byte CODE_W = (byte) -92;
        public static final byte CODE_X = (byte) -91;
        public static final byte CODE_Y = (byte) -90;
        public static final byte CODE_Z = (byte) 80;
        public static final byte CODE_LOWER_A = (byte) 1;
        public static final byte CODE_LOWER_A0 = (byte) 81;
        public static final byte CODE_LOWER_B = (byte) 6;
        public static final byte CODE_LOWER_B0 = (byte) -88;
        public static final byte CODE_LOWER_C = (byte) 16;
        public static final byte CODE_LOWER_C0 = (byte) -89;
        public static final byte CODE_LOWER_D = (byte) 43;
        public static final byte CODE_LOWER_D0 = (byte) 59;
        public static final byte CODE_LOWER_E = (byte) 65;
        public static final byte CODE_LOWER_E0 = (byte) -107;
        public static final byte CODE_LOWER_F = (byte) 68;
        public static final byte CODE_LOWER_F0 = (byte) -85;
        public static final byte CODE_LOWER_G = (byte) 7;
        public static final byte CODE_LOWER_H = (byte) 1;
        public static final byte CODE_LOWER_I = (byte) 2;
        public static final byte CODE_LOWER_J = (byte) 3;
        public static final byte CODE_LOWER_K = (byte) 4;
        public static final byte CODE_LOWER_L = (byte) 5;
        public static final byte CODE_LOWER_M = (byte) 6;
        public static final byte CODE_LOWER_N = (byte) -122;
        public static final byte CODE_LOWER_O = (byte) 12;
        public static final byte CODE_LOWER_P = (byte) -79;
        public static final byte CODE_LOWER_Q = (byte) 14;
        public static final byte CODE_LOWER_R = (byte) 15;
        public static final byte CODE_LOWER_S = (byte) 64;
        public static final byte CODE_LOWER_T = (byte) 65;
        public static final byte CODE_LOWER_U = (byte) 67;
        public static final byte CODE_LOWER_V = (byte) 13;
        public static final byte CODE_LOWER_W = (byte) 8;
        public static final byte CODE_LOWER_X = (byte) 16;
        public static final byte CODE_LOWER_Y = (byte) 20;
        public static final byte CODE_LOWER_Z = (byte) 39;
    }

    /**
     * Always reports STATUS_OK; dispatchReceivedFrame runs it through the registered handler's
     * post2.
     */
    public static class CallbackTask implements Runnable {
        public final byte[] data;
        public final FrameHandler delegate;

        public CallbackTask(byte[] data, FrameHandler delegate) {
            this.data = data;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            FrameHandler dataCallback = this.delegate;
            if (dataCallback != null) {
                dataCallback.onFrame(STATUS_OK, this.data);
            }
        }
    }
    /**
     * Collects the TLV parts of an encrypted frame; every array accessor copies, so neither side
     * shares the stored arrays.
     */
    public static class EncryptedInfo {
        public int encryptedType;
        public byte[] ivBytes;
        public byte[] addBytes;
        public byte[] contentBytes;
        public byte[] macBytes;

        public EncryptedInfo() {
        }

        public byte[] getAddBytes() {
            // 防御性拷贝
            byte[] b = this.addBytes;
            return b == null ? null : b.clone();
        }

        public byte[] getContentBytes() {
            // 防御性拷贝
            byte[] b = this.contentBytes;
            return b == null ? null : b.clone();
        }

        public int getEncryptedType() {
            return encryptedType;
        }

        public byte[] getIvBytes() {
            // 防御性拷贝
            byte[] b = this.ivBytes;
            return b == null ? null : b.clone();
        }

        public byte[] getMacBytes() {
            // 防御性拷贝
            byte[] b = this.macBytes;
            return b == null ? null : b.clone();
        }

        public void setAddBytes(byte[] addBytes) {
            this.addBytes = addBytes == null ? null : addBytes.clone();
        }

        public void setContentBytes(byte[] contentBytes) {
            this.contentBytes = contentBytes == null ? null : contentBytes.clone();
        }

        public void setEncryptedType(int encryptedType) {
            this.encryptedType = encryptedType;
        }

        public void setIvBytes(byte[] ivBytes) {
            this.ivBytes = ivBytes == null ? null : ivBytes.clone();
        }

        public void setMacBytes(byte[] macBytes) {
            this.macBytes = macBytes == null ? null : macBytes.clone();
        }
    }

    public static class TlvTag {
        public static final int TLV_A = 1;
        public static final int TLV_B = 2;
        public static final int TLV_C = 3;
        public static final int TLV_D = 4;
        public static final int TLV_E = 6;
        public static final int TLV_F = -80;
        public static final int TLV_G = 128;
        public static final int TLV_H = 160;
        public static final int TLV_I = 161;
        public static final int TLV_J = -95;
        public static final int TLV_K = 162;
        public static final int TLV_L = 163;
        public static final int TLV_M = 164;
        public static final int TLV_N = 165;
        public static final int TLV_O = 170;
        public static final int TLV_P = 171;
        public static final int TLV_Q = 176;
        public static final int TLV_R = 177;
        public static final int TLV_S = 178;
        public static final int TLV_T = 179;
        public static final int TLV_U = 180;
        public static final int TLV_V = 181;
        public static final int TLV_W = 182;
        public static final int TLV_X = 183;
        public static final int TLV_Y = 184;
        public static final int TLV_Z = 185;
    }

    /**
     * One queued request with its delegate and flags; enqueue methods set the response,
     * transparent and encryption flags after construction. Defaults are priority 1, empty task
     * name and timestamp 0.
     */
    public static class SendNode {
        public final byte[] data;
        public final FrameHandler delegate;
        public final int timeout;
        public boolean transparent = false;
        public boolean heartBeat = false;
        public boolean needResponse;
        public boolean isEncrypted;
        /**
         * Checked after each timeout's increment, so a value n allows max(n, 1) sends in total.
         */
        public int retryLimit;
        public int priority = 1;
        public String taskName = "";
        public long timeStamp = 0;
        public boolean dealingContinuance;


        /**
         * The data array is stored without copying; getData copies on every read.
         */
        public SendNode(byte[] mData, int timeout, int mRetryTime, FrameHandler delegate) {
            this.data = mData;
            this.delegate = delegate;
            this.timeout = timeout;
            // 默认不需要响应
            this.needResponse = false;
            this.retryLimit = mRetryTime;
        }

        /**
         * Every caller, including the matching and logging code, gets a fresh copy.
         */
        public final byte[] getData() {
            // 保护性拷贝
            return this.data == null ? null : this.data.clone();
        }
        public FrameHandler getDelegate() {
            return this.delegate;
        }
        public boolean isHeartBeat() {
            return heartBeat;
        }
        public boolean isTransparent() {
            return transparent;
        }
        public boolean needResponse() {
            return needResponse;
        }
        public int getRetryLimit() {
            return retryLimit;
        }
        public int getTimeout() {
            return timeout;
        }
        public int getPriority() {
            return this.priority;
        }
        public String getTaskName() {
            return taskName;
        }
        public long getTimeStamp() {
            return timeStamp;
        }
        public boolean needEncrypted() {
            return this.isEncrypted;
        }
        public boolean isDealingContinuance() {
            return this.dealingContinuance;
        }
        public void setHeartBeat(boolean isHeartBeat) {
            this.heartBeat = isHeartBeat;
        }
        public void setTransparent(boolean isTransparent) {
            this.transparent = isTransparent;
        }
        public void setNeedEncrypted(boolean isEncrypted) {
            this.isEncrypted = isEncrypted;
        }
        public void setNeedResponse(boolean mNeedResponse) {
            this.needResponse = mNeedResponse;
        }
        public void setDealingContinuance(boolean isDealContinuance) {
            this.dealingContinuance = isDealContinuance;
        }
        public SendNode setPriority(int mPriority) {
            this.priority = mPriority;
            return this;
        }
        public void setRetryTime(int mRetryTime) {
            this.retryLimit = mRetryTime;
        }
        public SendNode setTaskName(String mTaskName) {
            this.taskName = mTaskName;
            return this;
        }
        public SendNode setTimeStamp(long mTimeStamp) {
            this.timeStamp = mTimeStamp;
            return this;
        }
    }
}
