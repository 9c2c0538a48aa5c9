/*
 * Holds one process-wide monitor that passes connect, reconnect, close and policy calls to
 * whichever PelviRenBase link monitor was registered last. It also keeps static settings (esn,
 * address and the UDP flag) that the Wi-Fi monitor reads when it searches. Call registerMonitor
 * before the setters and connect methods: while no monitor is registered, each of them does
 * nothing or returns 196617. Registering a monitor of a different link type releases the previous
 * one first. connectLink and reconnect ask SystemUtils to keep the CPU running, and closeLink
 * releases it again.
 */
package pelviren;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.modbus.bytes.SystemUtils;

/**
 * 连接监控
 * 描述该类用于监控通信通道的状态，当通道状态断开时发起重连提示
 */
public class PelviRen {
    /**
     * 日志Tag
     */
    public static final String TAG = "PelviRen";

    /**
     * Read without a lock in getInstance, so it is volatile; this lets the double-checked locking
     * publish a fully constructed object.
     */
    public static volatile PelviRen instance;

    /**
     * The Wi-Fi monitor passes this to the UDP search together with address.
     */
    public static String esn;

    public static String address;

    /**
     * Read only through isEnabled to decide whether the Wi-Fi monitor searches by UDP; closeLink
     * sets it back to true.
     */
    public static boolean enabled = true;

    public PelviRenBase pelviRen;

    /**
     * 获取监控实例
     *
     * @return PelviRen
     */
    public static PelviRen getInstance() {
        if (instance == null) {
            synchronized (PelviRen.class) {
                if (instance == null) {
                    instance = new PelviRen();
                }
            }
        }
        return instance;
    }

    /**
     * 获取esn
     *
     * @return esn
     */
    public static String getEsn() {
        return esn;
    }

    /**
     * 获取wifi的ip地址
     *
     * @return wifi的ip地址
     */
    public static String getAddress() {
        return address;
    }

    /**
     * 获取是否使用udp广播
     *
     * @return 是否使用udp广播
     */
    public static boolean isEnabled() {
        // Both the flag and the ServiceFacade check must allow it. When this returns false, the
        // Wi-Fi monitor connects as soon as Wi-Fi is ready instead of searching by UDP.
        return enabled && !ServiceFacade.isChargeOneType();
    }

    /**
     * 设置esn
     *
     * @param esn esn
     */
    public static void setEsn(String esn) {
        PelviRen.esn = esn;
    }

    /**
     * 设置ip地址
     *
     * @param address ip地址
     */
    public static void setAddress(String address) {
        PelviRen.address = address;
    }

    /**
     * 设置是否使用udp广播
     */
    public static void setEnabled(boolean enabled) {
        PelviRen.enabled = enabled;
    }


    /**
     * 返回链路是否有效
     */
    public boolean isConnected() {
        // False whenever no monitor is registered.
        if (pelviRen != null) {
            return pelviRen.isLinkConnected();
        }

        return false;
    }

    /**
     * 将从服务端读取到响应的服务端异常告知该类
     *
     * @param abnormalType 异常类型
     * @param msg          预留参数
     */
    public void reportAbnormal(AbnormalType abnormalType, String msg) {
        AppLogger.info(TAG, "link abnormal type:" + abnormalType + "msg:" + msg);
        if (pelviRen != null) {
            // The monitor runs the handling on its own handler thread, where a link that is
            // connected or parked in LINK_WAIT_BREAK treats it as a break.
            pelviRen.notifyAbnormal(abnormalType);
        }
    }

    /**
     * 释放资源及链路
     *
     * @return 结果码
     */
    public int closeLink() {
        AppLogger.info(TAG, "link close");
        // Resets the UDP flag so the next link starts with UDP search allowed, even when no
        // monitor is registered.
        enabled = true;
        if (pelviRen != null) {
            // Pairs with keepCpuRunning in connectLink and reconnect.
            SystemUtils.releaseCpu();
            return pelviRen.stopLink();
        }

        return 196617;
    }

    /**
     * 开始链接
     *
     * @return 结果码
     */
    public int connectLink() {
        if (pelviRen != null) {
            SystemUtils.keepCpuRunning();
            // startConnect schedules an attempt directly and skips the subclass preparation step.
            // reconnect instead goes through restartConnect, which resets state and runs
            // onPrepareConnect.
            return pelviRen.startConnect();
        }
        return 196617;
    }

    /**
     * 重新连接
     *
     * @return 结果码
     */
    public int reconnect() {
        if (pelviRen != null) {
            SystemUtils.keepCpuRunning();
            return pelviRen.restartConnect();
        } else {
            AppLogger.info(TAG, "reLinkConnect, mPelviRen is null");
            return 196617;
        }
    }

    /**
     * 注册一个链路，然后本类接管该链路的状态监控
     *
     * @param pelviRenBase 链路状态监控对象
     * @return 是否注册成功
     */
    public boolean registerMonitor(PelviRenBase pelviRenBase) {
        if (pelviRenBase == null) {
            AppLogger.error(TAG, "register link monitor, link monitor base is null.");
            return false;
        }

        // A new monitor of the same link type replaces the old one without releasing it. A
        // different type releases the old link on its handler thread and drops its delegate.
        // Delegate, retry policy and flags live in the monitor object, so set them again after a
        // new one is registered.
        if (pelviRen != null && pelviRen.getLinkType() != pelviRenBase.getLinkType()) {
            AppLogger.info(TAG, "Link switch: " + pelviRen.getLinkType() + "->"
                    + pelviRenBase.getLinkType());
            pelviRen.releaseLink();
        }

        pelviRen = pelviRenBase;
        return true;
    }

    /**
     * 设置链路状态监控的响应类
     *
     * @param callBack 响应类
     */

    public void setDelegate(PelviRenDelegate callBack) {
        if (pelviRen != null) {
            pelviRen.setDelegate(callBack);
        }
    }

    /**
     * 设置是否禁用重连接
     *
     * @param isDisable 是否禁用重连接
     */
    public void setDisabled(boolean isDisable) {
        if (pelviRen != null) {
            // Re-enabling while the monitor is in LINK_WAIT_BREAK replays the deferred break
            // handling.
            pelviRen.setDisabled(isDisable);
        }
    }

    /**
     * 设置链路状态重试策略
     *
     * @param retryTime     重试次数
     * @param retryInterval 重试时间间隔
     */
    public void setRetryPolicy(int retryTime, int retryInterval) {
        if (pelviRen != null) {
            // Until this is called the monitor's maximum is 0, so the first failed attempt reports
            // an error without retrying.
            pelviRen.setRetryPolicy(retryTime, retryInterval);
        }
    }

    /**
     * 设置统一关闭重连
     *
     * @param isShutdownReconnect 是否关闭重连
     */
    public void setShutdownReconnect(boolean isShutdownReconnect) {
        if (pelviRen != null) {
            // When set, a break reports error 196612 instead of reconnecting; this is checked
            // before the disabled flag.
            pelviRen.setShutdownReconnect(isShutdownReconnect);
        }
    }

    /**
     * 链路异常类型
     */
    public enum AbnormalType {
        HEART_BEAT_TIME_OUT,     // 心跳超时
        PROTOCOL_DATA_TIME_OUT,  // 协议数据处理超时
        OTHER                    // 其它未知原因
    }
}
