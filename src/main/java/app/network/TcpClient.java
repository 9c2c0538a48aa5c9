/*
 * Runs one TCP or TLS client connection, with connect, break and close work serialized on one
 * background HandlerThread through MessageHandler. connect() may arm a timeout timer and queues
 * MSG_CONNECT, and connectServer then builds the socket, wraps its streams in a SocketIO and
 * reports status through the listener's dispatcher. IO errors travel through onSocketIOError and
 * onReset to onDisconnected, which queues MSG_CONNECTION_BREAK only while CONNECTED. closeTcp
 * tears down the heartbeat, streams and SocketIO. Certificate failures go to the cert callback
 * instead of the generic failure status, and the configuration setters must run before connect
 * because socket creation reads them.
 */
package app.network;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.SecurityUtil;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.security.ssl.CustomX509TrustManager;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ListSizeUtils;

import app.connect.callback.ConnectCallbackManager;

import app.bin.protocol.BinType;
import app.connection.ConnectionType;
import app.handler.MessageDispatcher;
import app.log.AppLogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import socket.CertCallback;
import socket.ConnectListener;
import socket.DataCallback;
import socket.HeartbeatChecker;
import socket.LinkChannel;
import socket.SocketIO;
import socket.SocketLink;

/**
 * TcpClient
 */
public class TcpClient implements LinkChannel, SocketLink {
    public static final String TAG = "TcpClient";

    /**
     * Fallback that filterCipherSuites returns when none of the requested suites is supported by
     * the socket.
     */
    public static final String[] DEFAULT_CIPHER_SUITES = new String[]{
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384"
    };

    /**
     * Message codes handled by MessageHandler on the tcpMainThread looper; MSG_CONNECT carries a
     * ConnectParams as its obj.
     */
    public static final int MSG_CONNECT = 0;

    public static final int MSG_CONNECTION_BREAK = 1;

    public static final int MSG_CLOSE = 2;

    public static final String PROTOCOL_TLS = "TLS";

    public static final String CERT_TYPE_X509 = "X.509";

    /**
     * Trust store type, loaded with the "BC" provider in createSslSocket.
     */
    public static final String KEYSTORE_TYPE_BKS = "bks";

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile TcpClient instance;

    /**
     * Applied to the socket after each connect and when the SSL socket is built; setTcpNoDelay
     * stores it even with no open socket, so the next connect picks it up.
     */
    public boolean tcpNoDelay = true;

    /**
     * When BIN4, connectServer builds SocketIO with 16384 as a third argument; any other value, or
     * null, uses the two-argument constructor.
     */
    public BinType binType;

    /**
     * Becomes CONNECTED only after a successful connectServer and CLOSED in closeTcp; MSG_CONNECT
     * is skipped and onDisconnected acts only while it is CONNECTED.
     */
    public volatile ConnectState state = ConnectState.CLOSED;

    /**
     * Created once by initThread; setTcpNoDelayAsync and close return early while it is null.
     */
    public Handler handler = null;

    public HandlerThread handlerThread = null;

    /**
     * TCP Socket
     */
    public Socket socket = null;

    /**
     * socket状态监听器
     */
    public ConnectListener listener = null;

    /**
     * TCP链路IO操作
     */
    public SocketIO socketIO = null;

    /**
     * 链路连接信息
     */
    public ConnectParams connectParams;

    /**
     * 是否使用SSL加密通道
     */
    public boolean sslEnabled = false;

    /**
     * local certificate path
     */
    public List<String> localCertPaths;

    /**
     * external certificate path
     */
    public List<String> externalCertPaths;

    /**
     * When true, connect() starts a timer that posts CONNECT_FAIL unless cancelled first;
     * setConnectParams always resets it to true, and only configure can turn it off.
     */
    public boolean enableConnectTimer = true;

    /**
     * Set during handleConnectException and read right after by connectServer, so a failure
     * already reported as a certificate error gets no second, generic report.
     */
    public boolean isCerException = false;

    /**
     * Replaced on every timed connect; cancelConnectTimer cancels only the most recent one.
     */
    public CountDownTimer connectTimer;

    /**
     * Kept so the SocketIO created later by connectServer receives it.
     */
    public DataCallback dataCallback;

    /**
     * Receives certificate errors through its own post2; postCertError calls it without a null
     * check, so it must be set before a connect can meet a certificate error.
     */
    public CertCallback statusCallback;

    /**
     * Used as send and receive buffer size only on SSL sockets and only when positive; 0 keeps the
     * defaults.
     */
    public int bufferSize = 0;

    /**
     * When true, a connect IOException that is not a certificate error reaches the listener
     * through onError with the exception message, not as a bare CONNECT_FAIL status.
     */
    public boolean returnOriginConnError;

    /**
     * 在安全加密套件之外额外启用的加密套件
     */
    public List<String> unsafeCipherSuites;

    /**
     * Set by createSslSocket; handleSpecialCertException reads a stored CertException from it only
     * when it is a CustomX509TrustManager.
     */
    public X509TrustManager trustManager;

    /**
     * 获取单例
     *
     * @return 获取TcpClient单例
     */
    public static TcpClient getInstance() {
        // The second null test inside the lock stops two racing callers from each building an
        // instance and starting its own handler thread.
        if (instance == null) {
            synchronized (TcpClient.class) {
                if (instance == null) {
                    instance = new TcpClient();
                    instance.initThread();
                }
            }
        }
        return instance;
    }

    /**
     * 过滤返回的cipherSuites
     *
     * @param cipherSuites 待过滤的加密套件
     * @param socket socket
     * @return String[]
     */
    public static String[] filterCipherSuites(String[] cipherSuites, SSLSocket socket) {
        // Keeps the requested suites the socket supports, in the socket's order rather than the
        // request's: requested {A, B, X} against supported {B, C, A} gives {B, A}. A suite
        // requested twice is added twice.
        ArrayList<String> list = new ArrayList<>();
        String[] suites = socket.getSupportedCipherSuites();
        if (suites != null) {
            AppLogger.debug(TAG, "getSupportedCipherSuites length =" + suites.length);
            for (String cipherSuite : suites) {
                for (String anEnabledCipherSuites : cipherSuites) {
                    if (TextUtils.equals(cipherSuite, anEnabledCipherSuites)) {
                        list.add(anEnabledCipherSuites);
                    }
                }
            }
        }

        AppLogger.debug(TAG, ListSizeUtils.appendSize(list, new StringBuilder("cipherSuites size =")));
        // An empty result, which includes a null supported list, falls back to
        // DEFAULT_CIPHER_SUITES.
        return list.isEmpty() ? DEFAULT_CIPHER_SUITES : list.toArray(new String[0]);
    }

    /**
     * Starts the looper that every MSG_* message and posted runnable runs on; the early return
     * keeps a second call from starting another thread.
     */
    private void initThread() {
        if (handler != null && handlerThread != null) {
            return;
        }
        handlerThread = new HandlerThread("tcpMainThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new MessageHandler());
    }

    /**
     * Moves the notification onto the listener's own dispatcher through post2; with no listener
     * the status is dropped.
     */
    private void postStatus(final ConnectListener.ConnectStatus status) {
        // Read once into a local so that a concurrent setConnectListener or reconnect cannot null
        // it between the check and the call.
        MessageDispatcher dispatcher = listener;
        if (dispatcher == null) {
            return;
        }
        dispatcher.post2(() -> notifyStatus(status));
    }

    /**
     * 当前Socket缓存的大小
     *
     * @return bufferSize 缓存
     */
    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * 加载证书
     *
     * @return 证书转为InputStream列表
     */
    public final List<InputStream> loadCertStreams() {
        // Opens asset paths first, then file paths. A path that fails to open is logged and
        // skipped, so the list can be shorter than both path lists together, or empty. The caller
        // must close every returned stream.
        List<InputStream> certStreams = new ArrayList<>();
        if (localCertPaths != null && localCertPaths.size() > 0) {
            InputStream certStream;
            for (String certPath : localCertPaths) {
                try {
                    certStream = BaseApp.getContext().getAssets().open(certPath);
                    certStreams.add(certStream);
                } catch (IOException exception) {
                    AppLogger.error(TAG, "getLocalCerFile error!", exception);
                }
            }
        }
        if (externalCertPaths != null && externalCertPaths.size() > 0) {
            InputStream certStream;
            for (String certPath : externalCertPaths) {
                try {
                    certStream = new FileInputStream(certPath);
                    certStreams.add(certStream);
                } catch (FileNotFoundException exception) {
                    AppLogger.error(TAG, "getExternalCerFile error!");
                }
            }
        }
        return certStreams;
    }

    public ConnectParams getConnectParams() {
        return connectParams;
    }

    /**
     * Only a CertException cause is posted to the cert callback; a null cause or one of another
     * type leaves the Optional empty and nothing is posted. The flag is cleared first because a
     * null cause skips checkCertException and would otherwise keep the value from an earlier
     * attempt.
     */
    public final void handleConnectException(IOException exception) {
        // 取出IOException的cause，若为证书异常则回调
        isCerException = false;
        Optional.of(exception)
                .map(new CauseExtractor())
                .map(cause -> checkCertException((Throwable) cause))
                .ifPresent(cert -> postCertError((CertException) cert));
        AppLogger.info(TAG, "connectServer isCerException = " + isCerException);
    }

    /**
     * 处理特殊证书异常
     */
    public final void handleSpecialCertException() {
        // Unlike postCertError, this calls the global connect callback directly on the current
        // thread. A plain trust manager, a null one, no stored exception or no registered callback
        // makes it a no-op.
        if (this.trustManager instanceof CustomX509TrustManager) {
            CustomX509TrustManager x509TrustManager = (CustomX509TrustManager) this.trustManager;
            CertException certException = x509TrustManager.getCertException();
            ConnectCallbackManager.ConnectCallback callback =
                    ConnectCallbackManager.getInstance().getConnectCallback();
            if (certException != null && callback != null) {
                // 回调给上层
                AppLogger.info(TAG, "handleSpecialCertException certException: " + certException.getErrorCode());
                callback.onCertError(certException);
            }
        }
    }

    /**
     * Registered as SocketIO's error listener in connectServer: it first passes upward any
     * certificate error the trust manager recorded, then queues the disconnect on the handler
     * thread.
     */
    public final void onSocketIOError() {
        AppLogger.error(TAG, "socketIO exception!!!");
        handleSpecialCertException();
        onReset();
    }

    /**
     * Returns null for other throwables so that Optional.map in handleConnectException ends empty;
     * the flag it sets is what connectServer checks.
     */
    public final CertException checkCertException(Throwable throwable) {
        if (throwable instanceof CertException) {
            isCerException = true;
            return (CertException) throwable;
        } else {
            isCerException = false;
            return null;
        }
    }

    /**
     * Runs notifyCertError through statusCallback's own dispatcher.
     */
    public final void postCertError(CertException exception) {
        statusCallback.post2(() -> notifyCertError(exception));
    }

    public final void notifyCertError(CertException exception) {
        statusCallback.onCertError(exception);
    }

    /**
     * Unlike configure, this always re-enables the connect timer and leaves binType unchanged.
     */
    public void setConnectParams(String ip, int port, int timeout) {
        this.enableConnectTimer = true;
        connectParams = new ConnectParams(ip, port, timeout);
    }

    /**
     * 设置连接参数
     *
     * @param ip                  ip
     * @param port                port
     * @param timeout             timeout
     * @param enableConnectTimer  开启连接计时器
     * @param binType             bin协议版本
     */
    public void configure(String ip, int port, int timeout, boolean enableConnectTimer, BinType binType) {
        // The new values take effect on the next connect, not on a socket that is already open.
        this.enableConnectTimer = enableConnectTimer;
        connectParams = new ConnectParams(ip, port, timeout);
        this.binType = binType;
    }

    public void setExternalCertPaths(List<String> filePathList) {
        this.externalCertPaths = filePathList;
    }

    public void setLocalCertPaths(List<String> filePaths) {
        this.localCertPaths = filePaths;
    }

    /**
     * Runs on the handler thread so it is ordered with connect and close work; it is dropped if
     * the thread was never started.
     */
    public void setTcpNoDelayAsync(final boolean tcpNoDelay) {
        if (handler == null) {
            return;
        }
        handler.post(() -> setTcpNoDelay(tcpNoDelay));
    }

    /**
     * 设置socket TCP延迟
     *
     * @param tcpNoDelay TCP延迟
     */
    public final void setTcpNoDelay(boolean tcpNoDelay) {
        // With a closed or absent socket only the flag is stored, and connectServer applies it
        // after the next connect; a failing socket call still stores it.
        if (socket != null && !socket.isClosed()) {
            try {
                this.socket.setTcpNoDelay(tcpNoDelay);
            } catch (SocketException exception) {
                AppLogger.error(TAG, "setTcpNoDelay", exception);
            }
        }
        this.tcpNoDelay = tcpNoDelay;
    }

    /**
     * Used only when returnOriginConnError is set; the message passed on may be null, because
     * getMessage can return null.
     */
    public final void postConnectError(final String errorMsg) {
        MessageDispatcher dispatcher = listener;
        if (dispatcher != null) {
            dispatcher.post2(() -> notifyConnectFail(errorMsg));
        }
    }

    public final void notifyConnectFail(String errorMsg) {
        // Re-reads the listener when the posted task runs, so a listener cleared by reconnect in
        // between gets nothing.
        ConnectListener current = listener;
        if (current != null) {
            current.onError(ConnectListener.ConnectStatus.CONNECT_FAIL, errorMsg);
        }
    }

    public final void notifyStatus(ConnectListener.ConnectStatus status) {
        ConnectListener current = listener;
        if (current != null) {
            current.onStatus(status);
        }
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setReturnOriginConnError(boolean returnOriginConnError) {
        this.returnOriginConnError = returnOriginConnError;
    }

    public void setSslEnabled(boolean sslEnabled) {
        this.sslEnabled = sslEnabled;
    }

    @Override
    public void setConnectListener(ConnectListener listener) {
        this.listener = listener;
    }

    public void setUnsafeCipherSuites(List<String> unsafeCipherSuites) {
        this.unsafeCipherSuites = unsafeCipherSuites;
    }

    @Override
    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
        // Also handed to an already-open SocketIO, so the change takes effect without
        // reconnecting.
        if (socketIO != null) {
            socketIO.setDataCallback(dataCallback);
        }
    }

    @Override
    public void setCertCallback(CertCallback callback) {
        this.statusCallback = callback;
    }

    /**
     * 连接socket
     *
     * @return 返回连接状态
     */
    @Override
    public int connect() {
        AppLogger.info(TAG, "connect, mEnableConnectTimer = " + enableConnectTimer);
        if (enableConnectTimer) {
            // The timer allows 2000 ms beyond the socket timeout: a 5000 ms timeout fires
            // CONNECT_FAIL at 7000 ms unless connectServer cancels it first.
            connectTimer = createConnectTimer(connectParams.timeout + 2000);
            connectTimer.start();
            AppLogger.info(TAG, "countDown timer start");
        }
        // A 0 return means only that the request was queued; the outcome arrives later through the
        // listener.
        return startConnect(connectParams);
    }

    @Override
    public int close() {
        if (handler != null) {
            // Drops any queued connect or break before queuing MSG_CLOSE, so the close is the next
            // task on the handler thread; 0 is returned whether or not a handler exists.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(MSG_CLOSE);
        }
        return 0;
    }

    @Override
    public void onReset() {
        // Deferred to the handler thread so the state check in onDisconnected runs on the same
        // thread that changes state.
        handler.post(this::onDisconnected);
    }

    @Override
    public void reconnect() {
        // Only detaches the listener. No socket work happens here, and status posts after this are
        // dropped.
        listener = null;
    }

    @Override
    public int sendData(byte[] data) {
        if (socket != null) {
            AppLogger.info(TAG, "sendLinkData isClosed = " + socket.isClosed() + " isConnected = "
                    + socket.isConnected());
        }
        // Without a SocketIO the call returns this code instead of sending; otherwise the result
        // is whatever sendLinkData returns.
        if (socketIO == null) {
            return 65794;
        }
        return socketIO.sendLinkData(data);
    }

    @Override
    public ConnectionType getLinkType() {
        return ConnectionType.LINK_WIFI;
    }

    /**
     * 网络断链。
     */
    public final void onDisconnected() {
        // Skips the break unless CONNECTED, so an error raised while connecting or after closeTcp
        // posts no CONNECT_BREAK.
        if (state != ConnectState.CONNECTED) {
            AppLogger.error(TAG, "mState != TcpConnectStat.CONNECTED, maybe connecting");
            return;
        }
        AppLogger.info(TAG, "onDisconnected, send message");
        // Removing any queued break first keeps at most one MSG_CONNECTION_BREAK pending, so a
        // burst of IO errors reports a single break.
        handler.removeMessages(MSG_CONNECTION_BREAK);
        handler.sendEmptyMessage(MSG_CONNECTION_BREAK);
        if (socketIO != null) {
            socketIO.close();
        }
    }

    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
        }
    }

    public final void closeIO() {
        if (socket == null) {
            return;
        }

        // The streams are fetched only so they can be closed with the socket, and the finally
        // block still passes the socket to Kits.close when fetching a stream throws. The field is
        // not cleared; connectServer sees the closed socket and creates a new one.
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
        } catch (IOException e) {
            AppLogger.error(TAG, "closeIO", e);
        } finally {
            Kits.close(outputStream, inputStream, socket);
        }
    }

    /**
     * Returns true when there was nothing to tear down (already CLOSED, or no SocketIO) and false
     * after a full teardown; MSG_CLOSE uses the result only to decide whether to log.
     */
    public final boolean closeTcp() {
        AppLogger.info(TAG, "closeTcp mState is closed = " + (state == ConnectState.CLOSED)
                + ", mSocketIO is null = " + (socketIO == null));
        if (state == ConnectState.CLOSED) {
            return true;
        }
        // With no SocketIO there is nothing opened to close, but the state is still forced to
        // CLOSED.
        if (socketIO == null) {
            state = ConnectState.CLOSED;
            return true;
        }
        // Setting CLOSED before closeIO matters because closing may raise an IO error whose queued
        // onDisconnected then finds CLOSED and returns, so a deliberate close is not reported as a
        // break.
        state = ConnectState.CLOSED;
        HeartbeatChecker.getInstance().stopCheck();
        closeIO();
        if (socketIO != null) {
            socketIO.setIoErrorListener(null);
            socketIO.close();
            socketIO = null;
        }
        return false;
    }

    public final int startConnect(ConnectParams connectParams) {
        // Checks the field, not the parameter. A null field cancels the timer and returns the
        // error code; otherwise the parameter is queued as the MSG_CONNECT payload.
        if (this.connectParams == null) {
            AppLogger.info(TAG, "tcp connect para null error");
            cancelConnectTimer();
            return 65793;
        }
        AppLogger.debug(TAG, "tcp connect start: ip, ", connectParams.ip, " port: ", connectParams.port);
        Message msg = handler.obtainMessage(MSG_CONNECT, connectParams);
        handler.sendMessage(msg);
        return 0;
    }

    /**
     * Runs on the handler thread through MSG_CONNECT and blocks it until the connect returns or
     * timeOut elapses; the success, null-socket and IOException paths each cancel the connect
     * timer.
     */
    public final void connectServer(String ip, int port, int timeOut) {
        AppLogger.info(TAG, "connectServer, " + AppLogger.maskText(ip) + ":" + port + ", timeOut = " + timeOut);
        try {
            // An open socket is reused; a closed one, for example after closeIO, is replaced.
            if (socket == null || socket.isClosed()) {
                socket = createSocket2();
            }
            // createSslSocket returns null when SSL setup throws, which ends here as CONNECT_FAIL.
            if (socket == null) {
                postStatus(ConnectListener.ConnectStatus.CONNECT_FAIL);
                AppLogger.error(TAG, "create socket error");
                cancelConnectTimer();
                return;
            }
            AppLogger.info(TAG, "start connect");
            socket.connect(new InetSocketAddress(ip, port), timeOut);
            if (binType != null && BinType.BIN4 == binType) {
                socketIO = new SocketIO(socket.getInputStream(), socket.getOutputStream(), 16384);
            } else {
                socketIO = new SocketIO(socket.getInputStream(), socket.getOutputStream());
            }
            socketIO.setDataCallback(dataCallback);
            socketIO.setIoErrorListener(this::onSocketIOError);
            // The state turns CONNECTED only after SocketIO and its error listener exist; from
            // here on MSG_CONNECT is ignored and IO errors count as breaks.
            state = ConnectState.CONNECTED;
            socket.setTcpNoDelay(tcpNoDelay);
            cancelConnectTimer();
            AppLogger.info(TAG, "connect success");
            postStatus(ConnectListener.ConnectStatus.CONNECT_SUCCESS);
        } catch (IOException exception) {
            cancelConnectTimer();
            AppLogger.error(TAG, "connect error, returnOriginConnError: ", returnOriginConnError);
            AppLogger.error(TAG, "connectServer ", exception);
            // Closing the streams and the socket marks the socket closed, so the next attempt
            // builds a fresh one.
            closeIO();
            handleConnectException(exception);
            // A certificate error was already posted to statusCallback, so the listener gets no
            // second failure report for it.
            if (!isCerException) {
                if (returnOriginConnError) {
                    postConnectError(exception.getMessage());
                } else {
                    postStatus(ConnectListener.ConnectStatus.CONNECT_FAIL);
                }
            }
        }
    }

    public final CountDownTimer createConnectTimer(int timeOut) {
        // The interval equals the whole duration, so onFinish fires once after the full span
        // unless the timer is cancelled. The connect attempt itself is not stopped by it.
        // Android's CountDownTimer runs its callbacks on the looper of the thread that calls
        // connect().
        return new CountDownTimer(timeOut, timeOut) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                AppLogger.error(TAG, "connect error by timer");
                postStatus(ConnectListener.ConnectStatus.CONNECT_FAIL);
            }
        };
    }

    public final Socket createSslSocket() {
        List<InputStream> certStreams = loadCertStreams();
        // When no certificate stream could be opened, a plain Socket is returned instead of an
        // SSLSocket.
        if (certStreams.size() == 0) {
            return new Socket();
        }
        SSLSocket sslSocket = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance(CERT_TYPE_X509);
            KeyStore trustStore = KeyStore.getInstance(KEYSTORE_TYPE_BKS, "BC");
            // load(null, null) sets up an empty store, which the loop then fills.
            trustStore.load(null, null);

            Certificate cer;
            for (int i = 0; i < certStreams.size(); i++) {
                cer = certificateFactory.generateCertificate(certStreams.get(i));
                // Aliases follow list position (ca0, ca1, ...). A stream that fails to parse
                // throws CertificateException, which aborts the whole setup and leaves the result
                // null.
                trustStore.setCertificateEntry("ca" + i, cer);
            }

            // 加载Accept目录下的证书
            CrlUtil.addAcceptCert(trustStore, CrlUtil.getAcceptDir());

            SSLContext sslContext = SSLContext.getInstance(PROTOCOL_TLS);
            // Kept in the field so handleSpecialCertException can later read the CertException it
            // recorded; the third init argument is the SecureRandom source.
            this.trustManager = new CustomX509TrustManager(trustStore);
            sslContext.init(null, new TrustManager[]{trustManager}, SecurityUtil.drbg());
            sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket();
            // 在安全加密套件的基础上追加额外的加密套件
            if (Kits.isNotEmpty(unsafeCipherSuites)) {
                // Extra suites are appended after the safe list and both pass through
                // filterCipherSuites, which drops unsupported ones: safe {S1} plus extra {U1} on a
                // socket that supports only U1 enables {U1}.
                ArrayList<String> suiteList = new ArrayList<>(Arrays.asList(CrlUtil.getSafeSuitesList()));
                suiteList.addAll(unsafeCipherSuites);
                sslSocket.setEnabledCipherSuites(filterCipherSuites(suiteList.toArray(new String[0]), sslSocket));
            } else {
                sslSocket.setEnabledCipherSuites(filterCipherSuites(CrlUtil.getSafeSuitesList(), sslSocket));
            }
            sslSocket.setKeepAlive(true);
            if (bufferSize > 0) {
                sslSocket.setSendBufferSize(bufferSize);
                sslSocket.setReceiveBufferSize(bufferSize);
            }
            sslSocket.setTcpNoDelay(tcpNoDelay);
            AppLogger.error(TAG, "createSSLSocket success!");
        } catch (NoSuchAlgorithmException | KeyManagementException | IOException | CertificateException
                | KeyStoreException | NoSuchProviderException e) {
            AppLogger.error(TAG, "createSSLSocket error!", e);
        } finally {
            // Runs on both success and failure, closing every opened certificate stream once
            // parsing is over.
            for (InputStream inputStream : certStreams) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AppLogger.error(TAG, "close cer inputStream error", e);
                }
            }
        }
        // Null here means setup threw; connectServer reports that as CONNECT_FAIL.
        return sslSocket;
    }

    /**
     * 创建socket
     *
     * @return socket
     */
    public Socket createSocket2() {
        // Non-SSL sockets come from createSocket3, with a plain Socket as fallback; both branches
        // pass their result to bindSocket before returning.
        Socket socket;
        if (sslEnabled) {
            socket = createSslSocket();
        } else {
            socket = WifiLinkUtils.getInstance().createSocket3();
            if (socket == null) {
                socket = new Socket();
            }
        }
        WifiLinkUtils.getInstance().bindSocket(socket);
        return socket;
    }

    /**
     * TCP连接状态
     */
    public enum ConnectState {
        /**
         * 已连接
         */
        CONNECTED,

        /**
         * 断开链接
         */
        DISCONNECTED,

        /**
         * 已关闭
         */
        CLOSED
    }


    /**
     * Handles messages one at a time on tcpMainThread, so connect, break and close never overlap;
     * returning false lets the Handler's own handleMessage see the message too.
     */
    public class MessageHandler implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONNECT:
                    // A connect request that arrives while already connected is ignored, and its
                    // connect timer is cancelled.
                    if (state == ConnectState.CONNECTED) {
                        cancelConnectTimer();
                        AppLogger.info(TAG, "tcp connect mState is CONNECTED");
                        break;
                    }
                    // The payload queued by startConnect.
                    ConnectParams para = (ConnectParams) msg.obj;
                    connectServer(para.ip, para.port, para.timeout);
                    AppLogger.info(TAG, "tcp connect ip:" + AppLogger.maskText(para.ip)
                            + " port:" + para.port
                            + " timeout:" + para.timeout);
                    break;
                case MSG_CONNECTION_BREAK:
                    ContProviderUtils.put("key_broken_reconnecting", true);
                    // The break path always reports CONNECT_BREAK whatever closeTcp returns, while
                    // MSG_CLOSE sends nothing to the listener.
                    closeTcp();
                    AppLogger.info(TAG, "tcp connect break");
                    postStatus(ConnectListener.ConnectStatus.CONNECT_BREAK);
                    break;
                case MSG_CLOSE:
                    if (closeTcp()) {
                        break;
                    }
                    AppLogger.info(TAG, "tcp connect close");
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * 链路连接信息
     */
    public static class ConnectParams {
        /**
         * ip地址
         */
        public String ip;

        /**
         * 端口号
         */
        public int port;

        /**
         * 超时时间
         */
        public int timeout;

        /**
         * Values are stored as given, with no range checks. The timeout is the millisecond value
         * passed to Socket.connect, so 0 means an unlimited wait while the connect timer would
         * still fire after 2000 ms.
         */
        public ConnectParams(String ip, int port, int timeout) {
            this.ip = ip;
            this.port = port;
            this.timeout = timeout;
        }
    }

}
