package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 告警操作(确认/清除)结果: whether the job is still running, and how many alarms failed.
 */
public class ElvomexAlarmOperateResult {
    private boolean isContinue;

    private OperateCount data;

    public boolean isIsContinue() {
        return isContinue;
    }

    public OperateCount getData() {
        return data;
    }

    /**
     * 操作数量
     */
    public static class OperateCount {
        private int successNum;

        private int failNum;

        public int getSuccessNum() {
            return successNum;
        }

        public int getFailNum() {
            return failNum;
        }

    }
}
