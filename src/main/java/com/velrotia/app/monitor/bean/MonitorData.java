/*
 * Models running information as a three-level tree. A group with an id and a name holds
 * RunningInfoData items, and each item holds RunningInfoDetailData rows that carry a signal name,
 * a value string and a name key. Both nested levels extend SignalKey, so each node also carries
 * the mocId and signalId pair that getObjId formats into a String key. All fields are plain
 * mutable references with no copying or null checks, so lists passed to the setters stay shared
 * with the caller.
 */
package com.velrotia.app.monitor.bean;

import com.velrotia.app.platform.signalmanager.SignalKey;

import app.monitor.util.ValueFormatUtils;

import java.util.List;

/**
 * 设备运行信息
 */
public class MonitorData {
    private List<RunningInfoData> runningInfoData;

    /**
     * Has a getter but no setter in this class, so an object filled only through these setters
     * reports 0.
     */
    private int runningInfoGroupId;

    private String runningInfoGroupName;

    /**
     * get RunningInfoData
     *
     * @return value
     */
    public List<RunningInfoData> getRunningInfoData() {
        // Returns the stored list itself, not a copy; the result is null if setRunningInfoData was
        // never called.
        return runningInfoData;
    }

    /**
     * get RunningInfoGroupId
     *
     * @return value
     */
    public int getRunningInfoGroupId() {
        return runningInfoGroupId;
    }

    /**
     * get RunningInfoGroupName
     *
     * @return value
     */
    public String getRunningInfoGroupName() {
        return runningInfoGroupName;
    }

    /**
     * set RunningInfoData
     *
     * @param runningInfoData param
     */
    public void setRunningInfoData(List<RunningInfoData> runningInfoData) {
        this.runningInfoData = runningInfoData;
    }

    /**
     * set RunningInfoGroupName
     *
     * @param runningInfoGroupName param
     */
    public void setRunningInfoGroupName(String runningInfoGroupName) {
        this.runningInfoGroupName = runningInfoGroupName;
    }

    /**
     * 运行信息数据
     */
    public static class RunningInfoData extends SignalKey {
        /**
         * Child rows of this item; each row has its own SignalKey identity, separate from the
         * item's.
         */
        private List<RunningInfoDetailData> runningInfoDetailData;

        /**
         * An int key kept next to the plain runningInfoName string; this class stores both and
         * derives neither from the other.
         */
        private int runningInfoNameKey;

        /**
         * Stored and returned unchanged; this class neither parses nor evaluates it.
         */
        private String fLevelDisplayExp;

        private String runningInfoName;

        /**
         * getRunningInfoDetailData
         *
         * @return value
         */
        public List<RunningInfoDetailData> getRunningInfoDetailData() {
            return runningInfoDetailData;
        }

        /**
         * getRunningInfoName
         *
         * @return value
         */
        public String getRunningInfoName() {
            return runningInfoName;
        }

        /**
         * getRunningInfoNameKey
         *
         * @return value
         */
        public int getRunningInfoNameKey() {
            return runningInfoNameKey;
        }

        /**
         * getFLevelDisplayExp
         *
         * @return value
         */
        public String getfLevelDisplayExp() {
            return fLevelDisplayExp;
        }

        /**
         * set RunningInfoDetailData
         *
         * @param runningInfoDetailData param
         */
        public void setRunningInfoDetailData(List<RunningInfoDetailData> runningInfoDetailData) {
            this.runningInfoDetailData = runningInfoDetailData;
        }

        /**
         * set RunningInfoName
         *
         * @param runningInfoName param
         */
        public void setRunningInfoName(String runningInfoName) {
            this.runningInfoName = runningInfoName;
        }

        /**
         * set RunningInfoNameKey
         *
         * @param runningInfoNameKey param
         */
        public void setRunningInfoNameKey(int runningInfoNameKey) {
            this.runningInfoNameKey = runningInfoNameKey;
        }

        /**
         * set FLevelDisplayExp
         *
         * @param fLevelDisplayExp param
         */
        public void setfLevelDisplayExp(String fLevelDisplayExp) {
            this.fLevelDisplayExp = fLevelDisplayExp;
        }

        /**
         * 运行信息详细数据
         */
        public static class RunningInfoDetailData extends SignalKey {
            private String signalName;

            /**
             * Held as a String, so no numeric conversion happens in this class.
             */
            private String signalValue;

            /**
             * An int key kept next to signalName, stored separately in the same way as
             * runningInfoNameKey one level up.
             */
            private int signalNameKey;

            private String fLevelDisplayExp;

            /**
             * 获取由mocId和signalId组成的信号唯一标识
             *
             * @return 信号唯一标识
             */
            public String getObjId() {
                // Uses the mocId and signalId inherited from SignalKey;
                // ValueFormatUtils.formatPair joins them into one String, the same key type as the
                // signal value map in MonitorDataWithValue.
                return ValueFormatUtils.formatPair(getMocId(), getSignalId());
            }

            /**
             * getSignalName
             *
             * @return value
             */
            public String getSignalName() {
                return signalName;
            }

            /**
             * getSignalNameKey
             *
             * @return value
             */
            public int getSignalNameKey() {
                return signalNameKey;
            }

            /**
             * getSignalValue
             *
             * @return value
             */
            public String getSignalValue() {
                return signalValue;
            }

            /**
             * getFLevelDisplayExp
             *
             * @return value
             */
            public String getfLevelDisplayExp() {
                return fLevelDisplayExp;
            }

            /**
             * set SignalName
             *
             * @param signalName param
             */
            public void setSignalName(String signalName) {
                this.signalName = signalName;
            }

            /**
             * set SignalNameKey
             *
             * @param signalNameKey param
             */
            public void setSignalNameKey(int signalNameKey) {
                this.signalNameKey = signalNameKey;
            }


            /**
             * set SignalValue
             *
             * @param signalSpace param
             */
            public void setSignalValue(String signalSpace) {
                // Takes a parameter named signalSpace but stores it as signalValue, which
                // getSignalValue returns.
                this.signalValue = signalSpace;
            }

            /**
             * set FLevelDisplayExp
             *
             * @param fLevelDisplayExp param
             */
            public void setfLevelDisplayExp(String fLevelDisplayExp) {
                // Independent of the parent item's fLevelDisplayExp; setting one does not touch
                // the other.
                this.fLevelDisplayExp = fLevelDisplayExp;
            }
        }
    }
}
