/*
 * Drives one SocketLink through a connect and reconnect state machine on its own HandlerThread and
 * reports results to a PelviRenDelegate. A connect request sets LINK_READY_TO_CONNECT and sends
 * message 0. The handler callback then counts the attempt and closes and reopens the link. The
 * listener installed in initLink turns the link's status reports into success, a retry through
 * startReconnect, or break handling. Restarts and retries go through prepareToConnect, whose
 * subclass hook onPrepareConnect decides when scheduleConnect runs. linkStatus, the retry counter
 * and the delegate are shared by these paths without locks.
 */
package pelviren;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.connect.ServiceFacade;
import app.connection.ConnectionType;
import app.log.AppLogger;
import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.legacy.logical.heartbeat.HeartBeatManager;

import socket.CertCallback;
import socket.ConnectListener;
import socket.SocketLink;

/**
 * 链路状态管理基类
 */
public abstract class PelviRenBase {
    /**
     * 超出重试上限
     */
    public static final int RETRY_LIMIT_REACHED = 0xffff;
    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * 日志Tag
     */
    public static final String TAG = "PelviRenBase";
    public SocketLink linkInstance;
    public PelviRenDelegate delegate;
    public PelviRen.AbnormalType abnormalType;
    /**
     * When true, a break is parked in LINK_WAIT_BREAK until setDisabled(false) replays it.
     */
    public boolean disabled;
    public boolean shutdownReconnect;
    /**
     * Stays null when the constructor gets a null link. startConnect and restartConnect then
     * return 196617, and notifyAbnormal does nothing.
     */
    public Handler handler = null;
    public HandlerThread handlerThread;
    /**
     * Counts attempts made by the handler callback. startReconnect compares it with maxRetryTime
     * and sets it to RETRY_LIMIT_REACHED once the error is reported.
     */
    public int connectRetryCount;
    public int maxRetryTime;
    public int retryIntervalMillis;
    public LinkStatus linkStatus = LinkStatus.LINK_DISCONNECT;

    /**
     * 基础链路状态管理类构造方法
     *
     * @param linkInstance 链路实例
     */
    public PelviRenBase(SocketLink linkInstance) {
        handlerThread = null;
        connectRetryCount = DEFAULT_VALUE;
        maxRetryTime = DEFAULT_VALUE;
        retryIntervalMillis = DEFAULT_VALUE;
        // Only a non-null link gets a handler thread and listeners.
        if (linkInstance != null) {
            this.linkInstance = linkInstance;
            initLink();
        }
    }

    /**
     * 通知接收异常
     *
     * @param abnormalType 异常类型
     */
    public void notifyAbnormal(PelviRen.AbnormalType abnormalType) {
        if (handler != null) {
            // Posted so the abnormal report is handled on the handler thread, in order with the
            // link's own status reports.
            handler.post(() -> {
                this.abnormalType = abnormalType;
                AppLogger.info(TAG,
                    "linkAbnormal mAbnormalType = " + PelviRenBase.this.abnormalType);
                handleConnectBreak();
            });
        }
    }

    /**
     * 停止连接
     *
     * @return 结果码
     */
    public int stopLink() {
        HeartBeatManager.getInstance().stopSending();
        if (handler != null) {
            // Clearing the queue drops pending connect messages and delayed retries, so nothing
            // reopens the link after it is closed below.
            handler.removeCallbacksAndMessages(null);
        }

        if (linkInstance != null) {
            linkInstance.close();
        }
        setLinkStatus(LinkStatus.LINK_DISCONNECT);
        return 0;
    }

    /**
     * 重启连接
     *
     * @return 重连结果
     */
    public int restartConnect() {
        // Resetting the counter gives the restarted link its full set of retries.
        connectRetryCount = 0;
        if (handler == null) {
            return 196617;
        }

        handler.removeCallbacksAndMessages(null);
        int linkErrCode;
        // A connected link is closed first. A link that is preparing, ready or parked is left
        // alone, and -1 is returned.
        if (getLinkStatus() == LinkStatus.LINK_CONNECT) {
            linkInstance.close();
            setLinkStatus(LinkStatus.LINK_DISCONNECT);
        } else {
            if (getLinkStatus() != LinkStatus.LINK_DISCONNECT) {
                linkErrCode = -1;
                return linkErrCode;
            }
        }

        linkErrCode = 0;
        // onReset clears subclass counters before onPrepareConnect runs.
        onReset();
        prepareToConnect();
        return linkErrCode;
    }

    /**
     * 开始连接
     *
     * @return 结果码
     */
    public int startConnect() {
        this.connectRetryCount = DEFAULT_VALUE;
        if (this.handler == null) {
            return 196617;
        }
        this.handler.removeCallbacksAndMessages(null);
        // Goes straight to scheduling and skips onPrepareConnect.
        scheduleConnect();
        return DEFAULT_VALUE;
    }

    /**
     * 准备连接
     */
    public final void prepareToConnect() {
        setLinkStatus(LinkStatus.LINK_PREPARE_TO_CONNECT);
        onPrepareConnect();
    }

    /**
     * 链路中断处理
     */
    public final void handleConnectBreak() {
        LinkStatus status = getLinkStatus();
        AppLogger.info(TAG, "procConnectBreak LinkStatus.CONNECT_BREAK, status = " + status);
        // Breaks are handled only for a connected or parked link. A break reported while preparing
        // or connecting is ignored, and so is a second report after the status has left
        // LINK_CONNECT.
        if (status != LinkStatus.LINK_CONNECT && status != LinkStatus.LINK_WAIT_BREAK) {
            return;
        }

        // 控制关闭重连接
        if (shutdownReconnect) {
            AppLogger.info(TAG, "procConnectBreak Reconnect is shutdown");
            // notifyError also sets LINK_DISCONNECT, so later break reports are ignored.
            notifyError(196612);
            return;
        }

        if (disabled) {
            // The break is parked; setDisabled(false) calls this method again from
            // LINK_WAIT_BREAK.
            setLinkStatus(LinkStatus.LINK_WAIT_BREAK);
            AppLogger.info(TAG, "procConnectBreak Reconnect is disable");
            return;
        }

        setLinkStatus(LinkStatus.LINK_DISCONNECT);
        notifyProgress();
        handler.removeCallbacksAndMessages(null);
        linkInstance.close();
        // For a charge_pile connection whose router step is not finished, no reconnect is tried
        // and RECONNECT_FAIL is sent instead.
        boolean isPileConnectRouterFinish = ContProviderUtils.get(
            "key_is_pile_connect_router_finish", Boolean.FALSE);
        AppLogger.info(TAG, "procConnectBreak, isPileConnectRouterFinish = "
            + isPileConnectRouterFinish);
        if (!isPileConnectRouterFinish && ServiceFacade.isConnectType("charge_pile")) {
            MessageHolder.getInstance().notifyMsgType(MessageType.RECONNECT_FAIL);
            return;
        }
        AppLogger.info(TAG, "procConnectBreak :" + needsReconnect());
        // The base version returns false, so only subclasses that override needsReconnect restart
        // after a break.
        if (needsReconnect()) {
            prepareToConnect();
        }
    }

    /**
     * 是否需要重新连接
     *
     * @return 判断结果
     */
    public boolean needsReconnect() {
        return false;
    }

    /**
     * 调度连接
     */
    public void scheduleConnect() {
        setLinkStatus(LinkStatus.LINK_READY_TO_CONNECT);
        // Removing message 0 first keeps at most one queued connect request; the callback checks
        // the status again when it runs.
        handler.removeMessages(DEFAULT_VALUE);
        handler.sendEmptyMessage(DEFAULT_VALUE);
    }

    /**
     * 设置链路状态响应类
     *
     * @param delegate 链路状态响应类
     */
    public void setDelegate(PelviRenDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 设置是否禁用
     *
     * @param isDisabled 表示是否禁用
     */
    public void setDisabled(boolean isDisabled) {
        boolean isDisabled1 = disabled;
        disabled = isDisabled;
        // Only a change from disabled to enabled while a break is parked replays it.
        if (isDisabled1 && !isDisabled && getLinkStatus() == LinkStatus.LINK_WAIT_BREAK) {
            AppLogger.info("", "wait break");
            handleConnectBreak();
        }
    }

    /**
     * 释放链路
     */
    public void releaseLink() {
        if (handler == null) {
            return;
        }
        // Pending work is dropped. The close and the delegate reset are then posted, so they run
        // on the handler thread after the task currently running there.
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            if (linkInstance != null) {
                linkInstance.close();
            }
            delegate = null;
        });
    }

    /**
     * 设置重连策略
     *
     * @param retryCount 重连次数
     * @param retryInterval 重连时间间隔
     */
    public void setRetryPolicy(int retryCount, int retryInterval) {
        maxRetryTime = retryCount;
        retryIntervalMillis = retryInterval;
    }

    /**
     * 设置是否统一关闭重连
     *
     * @param isShutdownReconnect 是否关闭重连
     */
    public void setShutdownReconnect(boolean isShutdownReconnect) {
        this.shutdownReconnect = isShutdownReconnect;
    }

    /**
     * 连接
     *
     * @return 结果码
     */
    public final int reconnectLink() {
        if (linkInstance == null) {
            return -1;
        }

        // Closing first makes every attempt start from a closed link.
        linkInstance.close();
        linkInstance.connect();
        return 0;
    }

    /**
     * 开始重连
     *
     * @param errCode 错误码
     */
    public final void startReconnect(int errCode) {
        AppLogger.info(TAG, "startReconn reconnect mConnectRetryCount = " + connectRetryCount
            + " mMaxRetryTime = " + maxRetryTime);
        // Worked example with maxRetryTime 3: after each attempt the counter reads 1, 2 and 3.
        // Failures after attempts 1 and 2 post prepareToConnect after retryIntervalMillis. The
        // failure after attempt 3 reports errCode once and sets the counter to 0xffff, so further
        // failures stay silent until startConnect or restartConnect resets it.
        if (connectRetryCount < maxRetryTime) {
            handler.postDelayed(this::prepareToConnect, retryIntervalMillis);
        } else if (connectRetryCount != RETRY_LIMIT_REACHED) {
            AppLogger.info(TAG, "reconnect max times! errorCode = " + errCode);
            connectRetryCount = RETRY_LIMIT_REACHED;
            notifyError(errCode);
        }
    }

    /**
     * 链接状态
     */
    public enum LinkStatus {
        LINK_WAIT_BREAK,        // 重连被禁用，等待处理链路中断
        LINK_DISCONNECT,        // 链路处于未连接的状态
        LINK_PREPARE_TO_CONNECT,// 准备连接
        LINK_READY_TO_CONNECT,  // 可进行连接
        LINK_CONNECT            // 已连接
    }

    /**
     * 设置主线程
     */
    public final void setupHandlerThread() {
        this.handlerThread = new HandlerThread("PelviRenMainThread");
        this.handlerThread.start();
        // The callback handles the messages that scheduleConnect sends to this thread's looper.
        this.handler = new Handler(handlerThread.getLooper(), new MainHandlerCallback());
    }

    // 定义消息处理方法
    public class MainHandlerCallback implements Handler.Callback {
        public MainHandlerCallback() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DEFAULT_VALUE:
                    // A stop or restart between sending and handling changes the status, so the
                    // stale request is dropped.
                    if (getLinkStatus() != LinkStatus.LINK_READY_TO_CONNECT) {
                        return false;
                    }
                    connectRetryCount++;
                    reconnectLink();
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * 准备连接时执行
     */
    public abstract void onPrepareConnect();

    public abstract void onReset();

    public void notifyError(int errCode) {
        AppLogger.info(TAG, "Link err:" + errCode);

        // The status is updated even when no delegate is set.
        setLinkStatus(LinkStatus.LINK_DISCONNECT);

        if (delegate == null) {
            return;
        }
        // The field is read again inside the task because releaseLink can clear it before the task
        // runs.
        delegate.post2(() -> {
            if (delegate == null) {
                AppLogger.error(TAG, "exeProcOnError monitorDelegate is null");
                return;
            }
            delegate.onError(errCode);
        });
    }

    public void notifyProgress() {
        if (delegate == null) {
            return;
        }
        delegate.post2(() -> {
            if (delegate == null) {
                AppLogger.error(TAG, "exeProcOnProgress monitorDelegate is null");
                return;
            }
            AppLogger.info(TAG, "exeProcOnProgress procOnProgress.");
            delegate.onProgress();
        });
    }

    public void notifySuccess() {
        // The status changes before the delegate is told, so isLinkConnected is already true when
        // onSuccess runs.
        setLinkStatus(LinkStatus.LINK_CONNECT);
        if (delegate == null) {
            return;
        }

        delegate.post2(() -> {
            if (delegate == null) {
                AppLogger.error(TAG, "exeProcOnSuccess monitorDelegate is null");
                return;
            }
            delegate.onSuccess();
        });
    }

    public void setLinkStatus(LinkStatus nextState) {
        AppLogger.info(TAG,
            "PelviRen status:" + linkStatus + "->" + nextState
                + " line:" + Thread.currentThread()
                .getStackTrace()[3].getLineNumber());
        linkStatus = nextState;
    }

    public final int parseError(String errMsg) {
        if (StringUtils.isEmptySting(errMsg)) {
            return 196612;
        }
        // Messages that report an SSL handshake failure map to 197645. That means either all three
        // OpenSSL phrases or the phrase Handshake failed. Empty messages and all other messages
        // map to 196612.
        boolean isServerError = errMsg.contains("Failure in SSL library, usually a protocol error")
            && errMsg.contains("OPENSSL_internal:SSLV3_ALERT_HANDSHAKE_FAILURE")
            && errMsg.contains("HANDSHAKE_FAILURE_ON_CLIENT_HELLO");
        if (isServerError) {
            return 197645;
        }
        isServerError = errMsg.contains("Handshake failed");
        if (isServerError) {
            return 197645;
        }
        return 196612;
    }

    public LinkStatus getLinkStatus() {
        return linkStatus;
    }

    public ConnectionType getLinkType() {
        if (linkInstance != null) {
            return linkInstance.getLinkType();
        }
        return null;
    }

    public final void initLink() {
        if (linkInstance == null) {
            AppLogger.info(TAG, "LinkInstance null error");
            return;
        }
        setupHandlerThread();
        // The listener is built with the handler, and its reports drive the state transitions
        // below.
        linkInstance.setConnectListener(new ConnectListener(handler) {
            @Override
            public void onStatus(ConnectStatus status) {
                if (status == ConnectStatus.CONNECT_BREAK) {
                    handleConnectBreak();
                } else if (status == ConnectStatus.CONNECT_SUCCESS) {
                    AppLogger.info(TAG, "LinkStatus.CONNECT_SUCCESS");
                    notifySuccess();
                    // Reset after success so later failures get the full retry budget.
                    connectRetryCount = 0;
                } else if (status == ConnectStatus.CONNECT_FAIL) {
                    AppLogger.info(TAG, "LinkStatus.CONNECT_FAIL");
                    // Pending messages are cleared and the link is closed before startReconnect
                    // decides whether to retry.
                    handler.removeCallbacksAndMessages(null);
                    linkInstance.close();
                    startReconnect(196612);
                } else if (status == ConnectListener.ConnectStatus.CONNECT_ABORT) {
                    AppLogger.info(TAG, "LinkStatus.CONNECT_ABORT");
                    notifyError(196612);
                }
            }

            @Override
            public void onError(ConnectStatus status, String errMsg) {
                if (status == ConnectStatus.CONNECT_FAIL) {
                    // Only failures have their message parsed into an error code; other statuses
                    // go through onStatus.
                    int errCode = parseError(errMsg);
                    AppLogger.info(TAG,
                        "procLinkStatus CONNECT_FAIL errorCode: " + errCode + " errMsg " + errMsg);
                    handler.removeCallbacksAndMessages(null);
                    linkInstance.close();
                    startReconnect(errCode);
                } else {
                    onStatus(status);
                }
            }
        });
        linkInstance.setCertCallback(new CertCallback(handler) {
            @Override
            public void onCertError(CertException certException) {
                delegate.onCertError(certException);
            }
        });
    }

    /**
     * 链接是否连接
     *
     * @return 判断结果
     */
    public boolean isLinkConnected() {
        return getLinkStatus() == PelviRenBase.LinkStatus.LINK_CONNECT;
    }
}
