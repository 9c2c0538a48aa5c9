/*
 * Carries orderly and timed charging data exchanged with a charger: account and device identifiers
 * with their length fields, authentication settings and response, configuration and query type
 * codes with lengths, start and end times, response and sync result codes, and a list of
 * TimedChargingBean schedule slots. The nested TimedChargingBean describes one slot with a serial
 * number, start and end, enable and cyclic flags, a cycle period, a mode, a maximum power and an
 * operation type. Every field is set one at a time with no validation and nothing is derived from
 * another field.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class ChargerOrderlyChargingBean {
    private String accountId;
    /**
     * accountIdLength is a separate field that nothing here sets from accountId, so for an id
     * "A1B2" the value 4 appears only if a caller sets it.
     */
    private int accountIdLength;
    private int authenticationMode;
    /**
     * authenticationResponseCode is stored apart from authenticationMode and authenticationSwitch;
     * no combination of the three is checked.
     */
    private int authenticationResponseCode;
    private int authenticationSwitch;
    private String chargingDeviceCode;
    /**
     * Follows the same pattern as accountIdLength, with no tie to chargingDeviceCode.
     */
    private int chargingDeviceCodeLength;
    /**
     * chargingGunNo is a String while ChargeRecordNewBean's gunNumber is an int, so matching the
     * two needs a conversion.
     */
    private String chargingGunNo;
    private int configurationCode;
    /**
     * configurationDataLength and configurationTypeLength are stored as given; neither is derived
     * from the data it describes.
     */
    private int configurationDataLength;
    private int configurationType;
    private int configurationTypeLength;
    /**
     * dataLength is not computed from the other length fields; summing them is left to whoever
     * fills the bean.
     */
    private int dataLength;
    /**
     * endTime and startTime are longs with getters but no setters, so they stay 0 unless filled
     * without the setters; TimedChargingBean's own start and end are ints.
     */
    private long endTime;
    /**
     * Has a getter but no setter, so it stays null unless filled without the setters;
     * reportConfigurationType behaves the same way.
     */
    private String orderlyChargingSwitchStatus;
    private int queryType;
    /**
     * queryTypeLength is set apart from queryType with no check between them.
     */
    private int queryTypeLength;
    private String reportConfigurationType;
    private long startTime;
    /**
     * Setting this list does not update timingParametersDataLength or any count, so those keep
     * whatever was last set.
     */
    private List<TimedChargingBean> timedChargingBeanList;
    private int timedChargingMode;
    private int timedChargingSwitch;
    private int timingParametersDataLength;
    /**
     * chargingResponseCode and synchronizationResultCode have setters but no getters here.
     */
    private int chargingResponseCode;
    private int synchronizationResultCode;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getAccountIdLength() {
        return accountIdLength;
    }

    public void setAccountIdLength(int accountIdLength) {
        this.accountIdLength = accountIdLength;
    }

    public int getAuthenticationMode() {
        return authenticationMode;
    }

    public void setAuthenticationMode(int authenticationMode) {
        this.authenticationMode = authenticationMode;
    }

    public int getAuthenticationResponseCode() {
        return authenticationResponseCode;
    }

    public void setAuthenticationResponseCode(int authenticationResponseCode) {
        this.authenticationResponseCode = authenticationResponseCode;
    }

    public int getAuthenticationSwitch() {
        return authenticationSwitch;
    }

    public void setAuthenticationSwitch(int authenticationSwitch) {
        this.authenticationSwitch = authenticationSwitch;
    }

    public String getChargingDeviceCode() {
        return chargingDeviceCode;
    }

    public void setChargingDeviceCode(String chargingDeviceCode) {
        this.chargingDeviceCode = chargingDeviceCode;
    }

    public int getChargingDeviceCodeLength() {
        return chargingDeviceCodeLength;
    }

    public void setChargingDeviceCodeLength(int chargingDeviceCodeLength) {
        this.chargingDeviceCodeLength = chargingDeviceCodeLength;
    }

    public String getChargingGunNo() {
        return chargingGunNo;
    }

    public void setChargingGunNo(String chargingGunNo) {
        this.chargingGunNo = chargingGunNo;
    }

    public int getConfigurationCode() {
        return configurationCode;
    }

    public void setConfigurationCode(int configurationCode) {
        this.configurationCode = configurationCode;
    }

    public int getConfigurationDataLength() {
        return configurationDataLength;
    }

    public void setConfigurationDataLength(int configurationDataLength) {
        this.configurationDataLength = configurationDataLength;
    }

    public int getConfigurationType() {
        return configurationType;
    }

    public void setConfigurationType(int configurationType) {
        this.configurationType = configurationType;
    }

    public int getConfigurationTypeLength() {
        return configurationTypeLength;
    }

    public void setConfigurationTypeLength(int configurationTypeLength) {
        this.configurationTypeLength = configurationTypeLength;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getOrderlyChargingSwitchStatus() {
        return orderlyChargingSwitchStatus;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getQueryTypeLength() {
        return queryTypeLength;
    }

    public void setQueryTypeLength(int queryTypeLength) {
        this.queryTypeLength = queryTypeLength;
    }

    public String getReportConfigurationType() {
        return reportConfigurationType;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<TimedChargingBean> getTimedChargingBeanList() {
        return timedChargingBeanList;
    }

    public void setTimedChargingBeanList(List<TimedChargingBean> timedChargingBeanList) {
        this.timedChargingBeanList = timedChargingBeanList;
    }

    public int getTimedChargingMode() {
        return timedChargingMode;
    }

    public void setTimedChargingMode(int timedChargingMode) {
        this.timedChargingMode = timedChargingMode;
    }

    public int getTimedChargingSwitch() {
        return timedChargingSwitch;
    }

    public void setTimedChargingSwitch(int timedChargingSwitch) {
        this.timedChargingSwitch = timedChargingSwitch;
    }

    public int getTimingParametersDataLength() {
        return timingParametersDataLength;
    }

    public void setTimingParametersDataLength(int timingParametersDataLength) {
        this.timingParametersDataLength = timingParametersDataLength;
    }

    public void setChargingResponseCode(int chargingResponseCode) {
        this.chargingResponseCode = chargingResponseCode;
    }

    public void setSynchronizationResultCode(int synchronizationResultCode) {
        this.synchronizationResultCode = synchronizationResultCode;
    }

    /**
     * Static nested class, so instances are created without an outer ChargerOrderlyChargingBean;
     * each instance is one entry of timedChargingBeanList.
     */
    public static class TimedChargingBean {
        /**
         * A float, so decimal values are stored approximately: new BigDecimal(7.4f) yields
         * 7.400000095367431640625.
         */
        private float chargingMaxPower;
        private int chargingMode;
        private int cyclePeriod;
        /**
         * cyclic and enabled are ints rather than booleans, so any int is accepted and no check
         * limits them to 0 or 1.
         */
        private int cyclic;
        private int enabled;
        /**
         * Start and end are ints with no unit given here and no check that start precedes end; a
         * slot with start 600 and end 300 is stored as is.
         */
        private int endTime;
        /**
         * Nothing here keeps serial numbers unique across the list, so two entries can share one.
         */
        private int serialNumber;
        private int startTime;
        /**
         * operationType has a setter but no getter in this class.
         */
        private int operationType;

        public float getChargingMaxPower() {
            return chargingMaxPower;
        }

        public void setChargingMaxPower(float chargingMaxPower) {
            this.chargingMaxPower = chargingMaxPower;
        }

        public int getChargingMode() {
            return chargingMode;
        }

        public void setChargingMode(int chargingMode) {
            this.chargingMode = chargingMode;
        }

        public int getCyclePeriod() {
            return cyclePeriod;
        }

        public void setCyclePeriod(int cyclePeriod) {
            this.cyclePeriod = cyclePeriod;
        }

        public int getCyclic() {
            return cyclic;
        }

        public void setCyclic(int cyclic) {
            this.cyclic = cyclic;
        }

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }
    }
}
