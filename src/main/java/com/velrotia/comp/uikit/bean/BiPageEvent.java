package com.velrotia.comp.uikit.bean;

/**
 * 页面埋点事件: the page's name with the ids of its enter and leave events; BiSignalEvent is one
 * parameter (task) a page sets, with its device type and value.
 */
public class BiPageEvent {
    private final String pageName;
    private final String enterEventId;
    private final String leaveEventId;

    public BiPageEvent(String pageName, String enterEventId, String leaveEventId) {
        this.pageName = pageName;
        this.enterEventId = enterEventId;
        this.leaveEventId = leaveEventId;
    }

    public String getPageName() {
        return pageName;
    }

    public String getEnterEventId() {
        return enterEventId;
    }

    public String getLeaveEventId() {
        return leaveEventId;
    }

    /**
     * 信号量事件
     */
    public static class BiSignalEvent {
        private String taskName;
        private String deviceType;
        private String paramValue;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }
    }
}
