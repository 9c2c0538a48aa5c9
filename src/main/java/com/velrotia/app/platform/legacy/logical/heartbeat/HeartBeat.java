/*
 * Base for heartbeat senders: the manager passes in its worker Handler and a slave-id source
 * through init or initWithBytes, then calls sendHeartBeat on each tick, and enablePrimary or
 * enableSecondary to change the frame buildHeartBytes returns.
 */
package com.velrotia.app.platform.legacy.logical.heartbeat;

import android.os.Handler;

public abstract class HeartBeat {

    public Handler handler;
    public HeartBeatInterface heartBeatInterface;

    /**
     * 初始化
     */
    public void init(Handler handler, HeartBeatInterface heartBeatInterface) {
        this.handler = handler;
        this.heartBeatInterface = heartBeatInterface;
    }

    /**
     * The base ignores heartByte; ModbusHeartBeat overrides this to copy the bytes into its
     * default frame.
     */
    void initWithBytes(Handler handler, HeartBeatInterface heartBeatInterface, byte[] heartByte) {
        this.handler = handler;
        this.heartBeatInterface = heartBeatInterface;
    }

    /**
     * 启用即刻心跳
     */
    public abstract void enablePrimary();

    /**
     * 启动次级心跳
     */
    public abstract void enableSecondary();

    /**
     * 获取心跳包的数据
     */
    public abstract byte[] buildHeartBytes();

    /**
     * 发送心跳包
     */
    public abstract void sendHeartBeat();


}
