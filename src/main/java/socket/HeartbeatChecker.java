/*
 * Keeps a process-wide timer that runs sendHeartbeat every 30 seconds and tracks when a reply
 * carrying the heartbeat command code last arrived. startCheck and stopCheck manage the timer and
 * reset that time. onReceive refreshes it from incoming frames, and isDisconnected compares it
 * with the two-minute timeout.
 */
package socket;

import com.velrotia.app.base.util.bytes.ByteUtil;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.bin.protocol.BinCommandCode;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.usermanager.api.UserApi;

import java.util.concurrent.TimeUnit;

/**
 * socket心跳检测
 *
 */
public class HeartbeatChecker {
    public static final String TAG = "SocketConnectCheck";
    public static final HeartbeatChecker INSTANCE = new HeartbeatChecker();

    public static final int HEARTBEAT_INTERVAL_MS = 30000; // 心跳循环发送间隔，ms
    public static final int DISCONNECT_TIMEOUT_MS = 120000; // 链接超时等待，ms

    // 最后一次收到心跳响应时间
    public long lastRecvTime;
    public Disposable heartDisposable;

    public HeartbeatChecker() {
    }

    public static HeartbeatChecker getInstance() {
        return INSTANCE;
    }

    /**
     * 是否超时
     *
     * @return true为连接超时
     */
    public boolean isDisconnected() {
        // Zero means no reply since the last stop, so a link is never reported as timed out before
        // its first reply.
        if (lastRecvTime == 0) {
            // 还未开始计算心跳
            return false;
        }

        // Strictly greater: a reply 120000 ms ago still counts as connected, while one 120001 ms
        // ago does not.
        if ((System.currentTimeMillis() - lastRecvTime) > DISCONNECT_TIMEOUT_MS) {
            AppLogger.error(TAG, "isDisconnected true");
            return true;
        }

        return false;
    }

    /**
     * 接收到数据,判断是否是 心跳指令应答
     *
     * @param recvData 接收到的数据
     */
    public void onReceive(byte[] recvData) {
        // The command code sits in bytes 8 and 9, so shorter frames cannot carry it and are
        // ignored.
        if (recvData.length < 10) {
            return;
        }

        byte[] reqCode = ByteUtil.getBytes(recvData, 8, 2);
        int code = ByteUtil.bytesToInt(reqCode);
        if (code != BinCommandCode.CMD4_430E.code) {
            return; // 未收到心跳请求的响应
        }

        resetTime();
    }

    private void resetTime() {
        lastRecvTime = System.currentTimeMillis();
        AppLogger.info(TAG, "resetTime : " + lastRecvTime);
    }

    /**
     * 发送心跳
     */
    public final void sendHeartbeat() {
        AppLogger.info(TAG, "sendAppHeart");
        UserApi userApi = ServiceFacade.getService(UserApi.class);
        if (userApi != null) {
            userApi.clearCache();
        }
    }

    /**
     * 启动心跳
     */
    public void startCheck() {
        AppLogger.info(TAG, "startCheck");

        // Stopping first keeps a single timer alive and clears any earlier reply time.
        stopCheck();

        // 默认立即执行一次，然后每隔一段时间执行一次
        heartDisposable = Observable.interval(0, HEARTBEAT_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> sendHeartbeat());
    }

    /**
     * 停止心跳
     */
    public void stopCheck() {
        AppLogger.info(TAG, "stop check");
        if (heartDisposable != null) {
            heartDisposable.dispose();
        }
        // Resetting to zero turns off timeout detection until the next reply arrives.
        lastRecvTime = 0;
    }
}
