/*
 * Checked exception for a failed alarm request. The error code is kept and also written into the
 * message, so code 5 gives "alarm request failed, error code: 5".
 */
package com.velrotia.app.platform.alarmmanager;

/**
 * 告警查询失败异常, 携带设备返回的错误码.
 */
public class AlarmException extends Exception {
    private final int errCode;

    public AlarmException(int errCode) {
        super("alarm request failed, error code: " + errCode);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
