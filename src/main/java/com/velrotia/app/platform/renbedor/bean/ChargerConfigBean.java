package com.velrotia.app.platform.renbedor.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电配置
 */
public class ChargerConfigBean {
    /**
     * The Config result success.
     */
    public static final int CONFIG_RESULT_SUCCESS = 0;
    /**
     * The Config result fail.
     */
    public static final int CONFIG_RESULT_FAIL = 1;
    /**
     * The Config result unsupported.
     */
    public static final int CONFIG_RESULT_UNSUPPORTED = 2;
    /**
     * The Feature switch open.
     */
    public static final int FEATURE_SWITCH_OPEN = 1;
    /**
     * The Feature switch close.
     */
    public static final int FEATURE_SWITCH_CLOSE = 0;

    /**
     * gunNumber and featureType both default to 1. featureSwitch defaults to 0, which equals
     * FEATURE_SWITCH_CLOSE.
     */
    private int gunNumber = 1;
    private int featureType = 1;
    private int featureSwitch;

    /**
     * Feature type codes. The default featureType of 1 equals APPOINTMENT_CBG. No code 2 is
     * defined here.
     */
    public static final int AUTHORITY = 0;
    public static final int APPOINTMENT_CBG = 1;
    public static final int APPOINTMENT = 3;

    // 定时充电模式
    private int timedChargingMode;


    /**
     * Starts as an empty list so getAppoints does not return null unless setAppoints(null) is
     * called.
     */
    private List<AppointChargingBean> appoints = new ArrayList<>();
    /**
     * Defaults to 0, which equals CONFIG_RESULT_SUCCESS, so an unset result reads as success.
     */
    private int configResult;
    /**
     * These strings default to "" rather than null, so toString prints them as blank.
     */
    private String chargingDeviceCode = "";
    private String accountId = "";
    /**
     * queryTypeLength and authenticationCode read 0 until set. Nothing here ties queryTypeLength
     * to the length of queryContent.
     */
    private int queryTypeLength;
    private int authenticationCode;

    private String queryContent = "";
    /**
     * 是否支持最大功率设置
     */
    private boolean isSupportMaxPower;
    /**
     * 是否查询预约计划失败
     */
    private boolean queryPlanFail;

    public String getAccountId() {
        return accountId;
    }

    /**
     * Gets appoints.
     *
     * @return the appoints
     */
    public List<AppointChargingBean> getAppoints() {
        // Returns the live list. Edits made through it change this bean.
        return appoints;
    }

    /**
     * Gets authentication code.
     *
     * @return the authentication code
     */
    public int getAuthenticationCode() {
        return authenticationCode;
    }

    /**
     * Gets charging device code.
     *
     * @return the charging device code
     */
    public String getChargingDeviceCode() {
        return chargingDeviceCode;
    }

    public int getConfigResult() {
        return configResult;
    }

    public int getFeatureSwitch() {
        return featureSwitch;
    }

    /**
     * Gets feature type.
     *
     * @return the feature type
     */
    public int getFeatureType() {
        return featureType;
    }

    /**
     * Gets gun number.
     *
     * @return the gun number
     */
    public int getGunNumber() {
        return gunNumber;
    }

    /**
     * Gets query content.
     *
     * @return the query content
     */
    public String getQueryContent() {
        return queryContent;
    }

    /**
     * Gets query type length.
     *
     * @return the query type length
     */
    public int getQueryTypeLength() {
        return queryTypeLength;
    }

    /**
     * 是否查询预约计划失败
     *
     * @return 是否查询预约计划失败
     */
    public boolean isQueryPlanFail() {
        // Defaults to false, so a bean that never recorded a query reads as not failed.
        return queryPlanFail;
    }

    public boolean isSupportMaxPower() {
        return isSupportMaxPower;
    }

    public int getTimedChargingMode() {
        return timedChargingMode;
    }

    public void setTimedChargingMode(int timedChargingMode) {
        this.timedChargingMode = timedChargingMode;
    }

    /**
     * Sets account id.
     *
     * @param accountId the account id
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Sets appoints.
     *
     * @param appoints the appoints
     */
    public void setAppoints(List<AppointChargingBean> appoints) {
        // Stores the caller's list by reference. Passing null breaks the non-null default.
        this.appoints = appoints;
    }

    /**
     * Sets authentication code.
     *
     * @param authenticationCode the authentication code
     */
    public void setAuthenticationCode(int authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    /**
     * Sets charging device code.
     *
     * @param chargingDeviceCode the charging device code
     */
    public void setChargingDeviceCode(String chargingDeviceCode) {
        this.chargingDeviceCode = chargingDeviceCode;
    }

    public void setConfigResult(int configResult) {
        this.configResult = configResult;
    }

    public void setFeatureSwitch(int featureSwitch) {
        this.featureSwitch = featureSwitch;
    }

    /**
     * Sets feature type.
     *
     * @param featureType the feature type
     */
    public void setFeatureType(int featureType) {
        this.featureType = featureType;
    }

    /**
     * Sets gun number.
     *
     * @param gunNumber the gun number
     */
    public void setGunNumber(int gunNumber) {
        this.gunNumber = gunNumber;
    }

    /**
     * Sets query content.
     *
     * @param queryContent the query content
     */
    public void setQueryContent(String queryContent) {
        this.queryContent = queryContent;
    }

    public void setQueryPlanFail(boolean queryPlanFail) {
        this.queryPlanFail = queryPlanFail;
    }

    /**
     * Sets query type length.
     *
     * @param queryTypeLength the query type length
     */
    public void setQueryTypeLength(int queryTypeLength) {
        this.queryTypeLength = queryTypeLength;
    }

    public void setSupportMaxPower(boolean supportMaxPower) {
        isSupportMaxPower = supportMaxPower;
    }

    @Override
    public String toString() {
        // Lists the protocol fields only. timedChargingMode, isSupportMaxPower and queryPlanFail
        // are not printed.
        return "ChargerConfigBean{"
                + "gunNumber = " + gunNumber
                + ", featureType = " + featureType
                + ", featureSwitch = " + featureSwitch
                + ", appoints = " + appoints
                + ", configResult = " + configResult
                + ", chargingDeviceCode = " + chargingDeviceCode
                + ", accountId = " + accountId
                + ", queryTypeLength = " + queryTypeLength
                + ", queryContent = " + queryContent
                + ", authenticationCode = " + authenticationCode + '}';
    }

    /**
     * The type Appoint charging bean.
     */
    public static class AppointChargingBean {
        /**
         * 预约启用
         */
        public static final int APPOINT_ENABLE = 0;
        /**
         * 预约禁用
         */
        public static final int APPOINT_DISABLE = 1;

        /**
         * 操作类型.
         */
        private int operationType;
        /**
         * 预约序号.
         */
        private int serialNumber;
        /**
         * 启用禁用.
         */
        private int enabled;
        /**
         * 充电方式.
         */
        private int chargingMode;
        /**
         * 周期模式.
         */
        private int cyclic;
        /**
         * 开始时间纪元时间.
         */
        private int startTime;
        /**
         * 结束时间纪元时间.
         */
        private int endTime;

        /**
         * A plain int with no defined values in this class. It reads 0 until set.
         */
        private int cyclePeriod;

        /**
         * 最大功率.
         */
        private float maxPower;
        /**
         * Gets operation type.
         *
         * @return the operation type
         */
        public int getOperationType() {
            return operationType;
        }

        /**
         * Gets serial number.
         *
         * @return the serial number
         */
        public int getSerialNumber() {
            return serialNumber;
        }

        /**
         * Gets enabled.
         *
         * @return the enabled
         */
        public int getEnabled() {
            return enabled;
        }

        /**
         * Gets charging mode.
         *
         * @return the charging mode
         */
        public int getChargingMode() {
            return chargingMode;
        }

        /**
         * Gets cyclic.
         *
         * @return the cyclic
         */
        public int getCyclic() {
            return cyclic;
        }

        /**
         * Gets start time.
         *
         * @return the start time
         */
        public int getStartTime() {
            return startTime;
        }

        /**
         * Gets end time.
         *
         * @return the end time
         */
        public int getEndTime() {
            return endTime;
        }

        public int getCyclePeriod() {
            return cyclePeriod;
        }

        /**
         * Gets max power.
         *
         * @return the max power
         */
        public float getMaxPower() {
            return maxPower;
        }

        /**
         * Sets charging mode.
         *
         * @param chargingMode the charging mode
         */
        public void setChargingMode(int chargingMode) {
            this.chargingMode = chargingMode;
        }

        /**
         * Sets cyclic.
         *
         * @param cyclic the cyclic
         */
        public void setCyclic(int cyclic) {
            this.cyclic = cyclic;
        }

        /**
         * Sets enabled.
         *
         * @param enabled the enabled
         */
        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        /**
         * Sets end time.
         *
         * @param endTime the end time
         */
        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setCyclePeriod(int cyclePeriod) {
            this.cyclePeriod = cyclePeriod;
        }

        /**
         * Sets max power.
         *
         * @param maxPower the max power
         */
        public void setMaxPower(float maxPower) {
            this.maxPower = maxPower;
        }

        /**
         * Sets operation type.
         *
         * @param operationType the operation type
         */
        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        /**
         * Sets serial number.
         *
         * @param serialNumber the serial number
         */
        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        /**
         * Sets start time.
         *
         * @param startTime the start time
         */
        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        @Override
        public String toString() {
            // Prints every appointment field, including cyclePeriod and maxPower.
            return "AppointChargingBean{"
                    + "operationType=" + operationType
                    + ", serialNumber=" + serialNumber
                    + ", enabled=" + enabled
                    + ", chargingMode=" + chargingMode
                    + ", cyclic=" + cyclic
                    + ", startTime=" + startTime
                    + ", endTime=" + endTime
                    + ", cyclePeriod=" + cyclePeriod
                    + ", maxPower=" + maxPower + '}';
        }
    }
}
