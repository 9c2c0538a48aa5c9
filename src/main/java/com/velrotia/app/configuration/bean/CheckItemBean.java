package com.velrotia.app.configuration.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One device-count check of the open-site device check: its title and description, the check
 * status (-1 failed, 1 checking, 2 passed), whether it may be skipped, the devices found and which
 * detail row is unfolded.
 */
@Getter
@Setter
public class CheckItemBean {
    private String title;
    private String des;
    private String errorMsg;
    private int checkStatus;
    private boolean enableSkip;
    private boolean showSuccessContent;
    private boolean showFailedContent;
    private List<DeviceBean> devList;

    /**
     * A device found by the check: its id, name and value.
     */
    @Getter
    @Setter
    public static class DeviceBean {
        private String devId;
        private String devName;
        private String devValue;
    }
}
