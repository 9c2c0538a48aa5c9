/*
 * A Handler-bound MessageDispatcher that HeartBeatManager calls through onHeartBeatFailed when a
 * reply returns -128, just before it stops sending.
 */
package com.velrotia.app.platform.legacy.logical.heartbeat;

import android.os.Handler;

import app.handler.MessageDispatcher;

public abstract class HeartBeatStatusDelegate extends MessageDispatcher {

    public HeartBeatStatusDelegate(Handler handler) {
        super(handler);
    }

    /**
     * 请求失败
     *
     * @param errCode 错误码
     */
    public abstract void onHeartBeatFailed(int errCode);
}
