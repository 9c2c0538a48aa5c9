package com.velrotia.app.base.bean;

/**
 * The device answered that it is busy (Modbus exception code 6); the request may be tried again
 * later.
 */
public class EquipBusyException extends Exception {
    private final int errCode;

    public EquipBusyException(int errCode) {
        super("device busy, error code: " + errCode);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
