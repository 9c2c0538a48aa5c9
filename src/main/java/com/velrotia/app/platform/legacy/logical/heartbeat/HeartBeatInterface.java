/*
 * Supplies the slave id that ModbusHeartBeat writes into byte 0 of its frames.
 */
package com.velrotia.app.platform.legacy.logical.heartbeat;

public interface HeartBeatInterface {
    int getSlaveId();
}
