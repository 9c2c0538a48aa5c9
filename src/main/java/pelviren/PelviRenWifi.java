/*
 * Wi-Fi link monitor. Before each prepared connect it waits for Wi-Fi to reach the target network
 * and may then look for the device by UDP before scheduling the TCP connect. onPrepareConnect
 * starts wifiCheckRunnable, which polls about once a second. Once Wi-Fi is connected, the runnable
 * either schedules the connect directly or posts udpSearchRunnable, whose result schedules the
 * connect or reports an error. wifiLinkStatus tracks these steps apart from the base linkStatus,
 * and each runnable returns early unless that status matches its step.
 */
package pelviren;

import app.iot.signal.ReconnectManager;
import app.log.AppLogger;
import app.network.TcpClient;
import app.network.WifiLinkUtils;
import app.udpdiscovery.InverterInfo;
import app.udpdiscovery.UdpFinder;

/**
 * Wifi链路监控类
 */
public final class PelviRenWifi extends PelviRenBase {
    public static final String TAG = "PelviRenWifi";
    /**
     * UDP超时毫秒数
     */
    public static final int UDP_TIMEOUT_MILLIS = 6000;

    /**
     * UDP 重试次数
     */
    public static final int UDP_RETRY_COUNT = 3;

    /**
     * 最大等待次数
     */
    public static int MAX_WAIT_COUNT = 10;

    public static volatile PelviRenWifi instance;

    public WifiLinkStatus wifiLinkStatus = WifiLinkStatus.LINK_INITIALIZE;

    /**
     * Counts Wi-Fi checks in the current wait; onReset and a successful check set it back to 0.
     */
    public int waitCount;

    public Runnable udpSearchRunnable = new Runnable() {
        @Override
        public void run() {
            if (wifiLinkStatus != WifiLinkStatus.LINK_WIFI_CONNECTED) {
                return;
            }

            final UdpFinder udpFinder = new UdpFinder(handler);
            // Searches on port 6600 using PelviRen's address and esn, with 3 tries of 6000 ms
            // each.
            boolean startUdpSearch = udpFinder.startSearch(PelviRen.getAddress(),
                    6600, UDP_RETRY_COUNT, UDP_TIMEOUT_MILLIS,
                    PelviRen.esn);
            if (!startUdpSearch) {
                AppLogger.error("", "udp init fail");
                setWifiLinkStatus(WifiLinkStatus.LINK_INITIALIZE);
                notifyError(196610);
                return;
            }

            udpFinder.search(new UdpFinder.FindCallback() {
                @Override
                public void onInverterFound(InverterInfo inverterInfo) {
                    // A found device that does not allow access reports 196611 and leaves the
                    // status at LINK_WIFI_CONNECTED.
                    if (inverterInfo.isAllowAccess()) {
                        handler.removeCallbacks(udpSearchRunnable);
                        setWifiLinkStatus(WifiLinkStatus.LINK_UDP_FOUND);
                        scheduleConnect();
                    } else {
                        notifyError(196611);
                    }
                }

                @Override
                public void onSearchFinished() {
                    setWifiLinkStatus(WifiLinkStatus.LINK_INITIALIZE);
                    notifyError(196610);
                }
            });
        }
    };

    public Runnable wifiCheckRunnable = new Runnable() {
        @Override
        public void run() {
            AppLogger.info(PelviRenWifi.TAG, "run handleWifiRunable");
            if (wifiLinkStatus != WifiLinkStatus.LINK_WAIT_WIFI_READY) {
                return;
            }

            WifiLinkUtils wifiLinkUtils = WifiLinkUtils.getInstance();
            if (wifiLinkUtils.isWifiConnectedToTarget()) {
                handler.removeCallbacks(wifiCheckRunnable);
                waitCount = 0;
                setWifiLinkStatus(WifiLinkStatus.LINK_WIFI_CONNECTED);
                AppLogger.info(PelviRenWifi.TAG, "wifi broken state: " + PelviRen.isEnabled());
                // With UDP disabled the search step is skipped, and the status moves straight to
                // LINK_UDP_FOUND.
                if (!PelviRen.isEnabled()) {
                    setWifiLinkStatus(WifiLinkStatus.LINK_UDP_FOUND);
                    scheduleConnect();
                } else {
                    // Removing first keeps a single queued search.
                    handler.removeCallbacks(udpSearchRunnable);
                    handler.post(udpSearchRunnable);
                }
            } else {
                waitLinkReady(1000);
            }
        }
    };

    // Wifi通道监听
    public PelviRenWifi(TcpClient linkInstance) {
        super(linkInstance);
    }

    /**
     * 获取Wifi链路监控类单例
     *
     * @param linkInstance 连接类
     * @return PelviRenWifi
     */
    public static PelviRenWifi getInstance(TcpClient linkInstance) {
        if (instance == null) {
            synchronized (PelviRenWifi.class) {
                if (instance == null) {
                    instance = new PelviRenWifi(linkInstance);
                }
            }
        }
        return instance;
    }

    @Override
    public void onPrepareConnect() {
        setWifiLinkStatus(WifiLinkStatus.LINK_WAIT_WIFI_READY);
        waitLinkReady(0);
    }

    @Override
    public boolean needsReconnect() {
        // A break leads to a reconnect here only when ReconnectManager's own reconnection is off.
        return !ReconnectManager.getInstance().isReconnectionEnabled();
    }

    public final WifiLinkStatus getWifiLinkStatus() {
        return wifiLinkStatus;
    }

    public final void setWifiLinkStatus(WifiLinkStatus wifiLinkStatus) {
        AppLogger.info(TAG, "PelviRen status:" + this.wifiLinkStatus
                + "->" + wifiLinkStatus);
        this.wifiLinkStatus = wifiLinkStatus;
    }

    // 等待Wifi就绪，超过最大等待次数后结束等待
    public final void waitLinkReady(int delayMillis) {
        AppLogger.info(TAG, "waitLinkReady time " + waitCount);
        // Post-increment: counts 0 through 10 each post another check, so one wait covers up to 11
        // checks. The first check runs at once and the rest 1000 ms apart; the twelfth call gives
        // up and resets the count.
        if (waitCount++ > MAX_WAIT_COUNT) {
            waitCount = 0;
            // When ReconnectManager handles reconnection, the timeout ends without notifying the
            // delegate.
            if (!ReconnectManager.getInstance().isReconnectionEnabled()) {
                notifyError(196609);
            }
        } else {
            handler.removeCallbacks(wifiCheckRunnable);
            handler.postDelayed(wifiCheckRunnable, delayMillis);
        }
    }

    @Override
    public void onReset() {
        waitCount = 0;
    }

    /**
     * Wifi通道状态
     */
    public enum WifiLinkStatus {
        // 初始状态
        LINK_INITIALIZE,
        // 等待Wifi就绪
        LINK_WAIT_WIFI_READY,
        // Wifi已连接
        LINK_WIFI_CONNECTED,
        // UDP已检测到。
        LINK_UDP_FOUND,
    }
}
