/*
 * Result of a device check: a list of per-item entries plus a check count. The count is set on its
 * own and is not taken from the list size, and the list reference is stored and returned as given.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class CheckDeviceResultBean {
    private List<CheckEntryResult> listDevice;
    private int checkNum;

    public List<CheckEntryResult> getListDevice() {
        return listDevice;
    }

    public void setListDevice(List<CheckEntryResult> listDevice) {
        this.listDevice = listDevice;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    /**
     * One checked item, with an id, a result code, an error code and a progress value.
     */
    public static class CheckEntryResult {
        private int checkResult;
        private int errorCode;
        private int id;
        private int progress;

        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
