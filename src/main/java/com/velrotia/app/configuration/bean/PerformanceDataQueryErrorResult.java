package com.velrotia.app.configuration.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Why a device's performance data query found no frames: error code 1 when the probed frame times
 * were out of order, 2 when the asked times lay outside the frames the device holds (whose first
 * and last times are kept); 0 is no error.
 */
@Getter
@Setter
public class PerformanceDataQueryErrorResult {
    private final String deviceId;
    private int errorCode;
    private long frameStartTimeMills;
    private long frameEndTimeMills;

    public PerformanceDataQueryErrorResult(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isOutOfRange() {
        return errorCode == 2;
    }
}
