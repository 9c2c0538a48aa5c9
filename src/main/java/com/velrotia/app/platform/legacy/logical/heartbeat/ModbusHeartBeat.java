/*
 * Sends heartbeats through a ModbusProtocol, choosing one of four static six-byte template frames
 * from two flags. enablePrimary requests the primary frame for the next send only, because
 * sendHeartBeat clears primaryPending after posting. enableSecondary switches to the secondary
 * frames, and nothing in this class clears it again. Replies arrive in ModbusReceiveCallback,
 * which passes the error code to HeartBeatManager.
 */
package com.velrotia.app.platform.legacy.logical.heartbeat;

import android.os.Handler;

import app.modbus.callback.FrameHandler;
import app.modbus2.ModbusSignalDriver;
import app.modbus.bytes.StringUtils2;
import app.log.AppLogger;
import app.modbus3.ModbusProtocol;
import app.viewmodel.ByteAppender;

public class ModbusHeartBeat extends HeartBeat {
    public static final String TAG = "HeartBeatModbus";

    /**
     * The templates are static, so the slave id written into them and the bytes copied in by
     * initWithBytes are shared by every instance.
     */
    public static byte[] frameDefault = new byte[]{0, 0x06, (byte) 0xc3, 0x4f, 0, 1};

    public static byte[] framePrimary = new byte[]{0, 0x06, (byte) 0xc3, 0x4f, (byte) 0xff, (byte) 0xff};

    public static byte[] frameSecondary = new byte[]{0x00, 0x06, (byte) 0x9c, (byte) 0xad, 0x00, 0x01};

    public static byte[] frameCombined = new byte[]{0x00, 0x06, (byte) 0x9c, (byte) 0xad, 0x00, (byte) 0xaa};

    public ModbusSignalDriver modbusClient;

    public ModbusProtocol modbusServer;

    /**
     * 是否发送即刻心跳
     */
    public boolean primaryPending = false;

    public boolean secondaryPending = false;

    /**
     * 广播心跳
     */
    public boolean broadcastHeartBeat = false;

    public static final int TIMEOUT_MS = 5000;

    /**
     * 初始化
     *
     * @param modbusServer modbus服务
     */
    public ModbusHeartBeat(ModbusProtocol modbusServer) {
        this.modbusServer = modbusServer;
    }

    @Override
    public void enablePrimary() {
        primaryPending = true;
    }

    @Override
    public void enableSecondary() {
        secondaryPending = true;
    }

    @Override
    public byte[] buildHeartBytes() {
        if (heartBeatInterface != null) {
            // Only frameDefault and framePrimary get the slave id, cut to its low byte by the
            // cast; the two secondary templates keep their fixed first byte.
            frameDefault[0] = (byte) heartBeatInterface.getSlaveId();
            framePrimary[0] = (byte) heartBeatInterface.getSlaveId();
        }
        byte[] frame = null;
        // Both flags give frameCombined, primary alone gives framePrimary, secondary alone gives
        // frameSecondary, and neither gives frameDefault. After enableSecondary and then
        // enablePrimary, the next frame is frameCombined and the one after that is frameSecondary.
        if (primaryPending) {
            if (secondaryPending) {
                // Returning a clone keeps callers from altering the shared templates.
                frame = frameCombined == null ? null : frameCombined.clone();
            } else {
                frame = framePrimary == null ? null : framePrimary.clone();
            }
        } else {
            if (secondaryPending) {
                frame = frameSecondary == null ? null : frameSecondary.clone();
            } else {
                frame = frameDefault == null ? null : frameDefault.clone();
            }
        }
        return frame;
    }

    @Override
    public void initWithBytes(Handler handler, HeartBeatInterface heartBeatInterface, byte[] heartByte) {
        super.initWithBytes(handler, heartBeatInterface, heartByte);
        modbusClient = new ModbusSignalDriver(this.handler);
        modbusClient.setModbus(modbusServer);
        // heartByte overwrites frameDefault from index 0 and must be at most six bytes long, or
        // arraycopy throws IndexOutOfBoundsException; a shorter array keeps the remaining template
        // bytes.
        if (heartByte != null) {
            System.arraycopy(heartByte, 0, frameDefault, 0, heartByte.length);
        }
    }

    @Override
    public void sendHeartBeat() {
        if (modbusServer != null) {
            // The frame is built once for the log and again for the request, both before
            // primaryPending is cleared, so both see the same flags.
            AppLogger.info(TAG, "send heart beat data = " + StringUtils2.bytesToHexString(buildHeartBytes()));
            modbusServer.postSendRequest(primaryPending, buildHeartBytes(), TIMEOUT_MS, new ModbusReceiveCallback(handler), true);
            if (primaryPending) {
                // 第一次发送立即心跳后，置状态回复普通心跳
                primaryPending = false;
            }
        }
    }

    public boolean isBroadcast() {
        return broadcastHeartBeat;
    }

    /**
     * 设置是否广播心跳
     *
     * @param broadcastHeartBeat 是否广播
     */
    public void setBroadcast(boolean broadcastHeartBeat) {
        this.broadcastHeartBeat = broadcastHeartBeat;
    }

    public static class ModbusReceiveCallback extends FrameHandler {

        public ModbusReceiveCallback(Handler handler) {
            super(handler);
        }

        @Override
        public void onFrame(int err, byte[] data) {
            // Logs the reply as Base64, then passes err to the singleton manager, where 0 resets
            // the error count.
            AppLogger.info(TAG, ByteAppender.appendBase64(data, new StringBuilder("receive heart beat data = ")));
            HeartBeatManager.getInstance().processHeartResult(err);
        }
    }
}
