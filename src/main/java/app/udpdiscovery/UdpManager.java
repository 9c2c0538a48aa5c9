/*
 * Sends UDP datagrams to one address and collects the replies on a HandlerThread. openSocket must
 * run first: it resolves the address, binds a reusable, wifi-bound socket on listenPort and starts
 * the thread. sendAsync then queues a WHAT_SEND message, and its handler sends the bytes and
 * queues WHAT_RECEIVE, which loops over receiveOnce until a timeout or an error. Each reply not
 * sent from this device's own address reaches the current UdpReceiver through onPacket, and the
 * end of a receive phase or a failed send through onStopped. close quits the thread and closes the
 * socket.
 */
package app.udpdiscovery;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;
import app.network.WifiLinkUtils;
import app.viewmodel.ByteAppender;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class UdpManager {
    private static final String TAG = "UdpManager";
    /**
     * Handler message codes: a WHAT_SEND message carries the byte array in obj, and WHAT_RECEIVE
     * starts the receive loop.
     */
    protected static final int WHAT_RECEIVE = 1;
    protected static final int WHAT_SEND = 0;
    /**
     * Receive buffer length; a longer datagram is cut to this size by DatagramSocket.receive.
     */
    private static final int BUFFER_SIZE = 1024;

    private int recvTimeout;
    private String destIp;
    private int listenPort;
    private InetAddress remoteAddress;
    private DatagramSocket socket;
    private HandlerThread thread;
    private Handler handler;
    /**
     * Set by close and by each receiveOnce result to end receiveLoop; receiveLoop resets it to
     * false every time it starts.
     */
    private boolean stopped;
    private Message pendingMessage;
    /**
     * Replaced on each sendAsync, so replies that arrive afterwards go to the newest receiver.
     */
    private UdpReceiver callBack;

    public UdpManager(String destIp, int listenPort, int recvTimeOutMillis) {
        this.destIp = destIp;
        this.listenPort = listenPort;
        this.recvTimeout = recvTimeOutMillis;
    }

    /**
     * Closing the socket makes a receive that is blocked on the handler thread throw, which ends
     * the loop and still posts onStopped.
     */
    public void close() {
        if (thread != null) {
            thread.quit();
        }
        stopped = true;
        if (this.socket != null) {
            if (this.socket.isConnected()) {
                this.socket.disconnect();
            }
            this.socket.close();
        }
    }

    private void startHandlerThread() {
        thread = new HandlerThread("UdpManagerMainThread");
        thread.start();
        this.handler = new Handler(thread.getLooper(), new SendCallback());
    }

    private void deliverReceived(final byte[] data, final InetSocketAddress remote) {
        this.callBack.post2(() -> this.callBack.onPacket(data, remote));
    }

    private void notifyCallbackDone() {
        this.callBack.post2(() -> this.callBack.onStopped());
    }

    public boolean openSocket() {
        try {
            remoteAddress = InetAddress.getByName(destIp);
            if (socket == null) {
                // Created unbound so that address reuse can be enabled before bind, then bound on
                // listenPort. On later calls the socket is reused, while the address is resolved
                // again and a new handler thread is started.
                socket = new DatagramSocket(null);
                this.socket.setSoTimeout(this.recvTimeout);
                this.socket.setReuseAddress(true);
                this.socket.bind(new InetSocketAddress(this.listenPort));
                // 将socket对象进行wifi绑定
                WifiLinkUtils.getInstance().bindDatagramSocket(this.socket);
            }
            startHandlerThread();
            return true;
        } catch (Exception e) {
            AppLogger.error(TAG, "UDP INIT", e);
            return false;
        }
    }

    /**
     * Runs on the handler thread and blocks it, so sends queued in the meantime wait until the
     * loop ends on a timeout or an error.
     */
    private void receiveLoop() {
        stopped = false;
        while (!stopped) {
            stopped = receiveOnce();
        }
    }

    private boolean receiveOnce() {
        byte[] buffer = new byte[BUFFER_SIZE];
        DatagramPacket packet = new DatagramPacket(buffer, BUFFER_SIZE);
        try {
            this.socket.receive(packet);
            // 收到的报文是发出的报文且进入回环模式
            InetSocketAddress socketAddress = (InetSocketAddress) packet.getSocketAddress();
            InetAddress originData = socketAddress.getAddress();
            String originDataIp = originData.getHostAddress();
            // Datagrams whose source is this device's own address are dropped, and the loop goes
            // on waiting.
            if (originDataIp.equals(WifiLinkUtils.getInstance().getLocalIpAddress())) {
                InverterInfo.setLoopIpError(false);
                return false;
            }
            // Only the received length is copied: a 12-byte reply yields a 12-byte array out of
            // the 1024-byte buffer.
            byte[] data = new byte[packet.getLength()];
            System.arraycopy(buffer, 0, data, 0, packet.getLength());
            AppLogger.error(TAG, "udp recv <- " + StringUtils2.bytesToHexString(data));
            deliverReceived(data, socketAddress);
        } catch (SocketTimeoutException ex) {
            notifyCallbackDone();
            return true;
        } catch (IOException ex) {
            notifyCallbackDone();
            if (this.socket.isClosed()) {
                return true;
            }
            AppLogger.error(TAG, "recvUdpMsg", ex);
            return true;
        }
        return false;
    }

    /**
     * 异步发送数据
     *
     * @param msg      数据
     * @param callBack 异步回调
     */
    public void sendAsync(byte[] msg, UdpReceiver callBack) {
        // Calls made before openSocket, or after close has stopped the thread, are dropped without
        // notice.
        if (thread != null && thread.isAlive()) {
            this.callBack = callBack;
            pendingMessage = handler.obtainMessage(WHAT_SEND, msg);
            handler.sendMessage(pendingMessage);
        }
    }

    private void sendDatagram(byte[] msg) throws IOException {
        // Sent to the resolved destIp at listenPort, the same port the socket is bound to locally.
        DatagramPacket pack = new DatagramPacket(msg, msg.length, remoteAddress, this.listenPort);
        if (socket != null) {
            AppLogger.info(TAG, ByteAppender.appendBase64(msg, new StringBuilder("udp send -> ")));
            socket.send(pack);
        } else {
            AppLogger.error(TAG, "UdpSocket is null");
        }
    }

    /**
     * Stored for the next socket creation and applied at once to an existing socket, where it
     * affects the next receive.
     */
    public void setRecvTimeout(int recvTimeout) {
        this.recvTimeout = recvTimeout;
        if (this.socket != null) {
            try {
                this.socket.setSoTimeout(recvTimeout);
            } catch (SocketException e) {
                AppLogger.error(TAG, "set socket timeout", e);
            }
        }
    }

    private class SendCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SEND: {
                    byte[] data = (byte[]) msg.obj;
                    try {
                        sendDatagram(data);
                        // Removing any queued WHAT_RECEIVE first keeps at most one receive loop
                        // pending, however many sends arrive.
                        handler.removeMessages(WHAT_RECEIVE);
                        handler.sendEmptyMessage(WHAT_RECEIVE);
                    } catch (IOException e) {
                        // A failed send skips the receive phase and reports onStopped instead.
                        notifyCallbackDone();
                        AppLogger.error(TAG, "SEND_UPD_MSG", e);
                    }
                    break;
                }
                case WHAT_RECEIVE: {
                    receiveLoop();
                    break;
                }
                default:break;
            }
            return false;
        }
    }
}
