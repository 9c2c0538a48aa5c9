package com.velrotia.app.configuration.bean;

/**
 * Enum values of the charging host's self-check and confirm signals: a self-check state is
 * pending, in progress, succeeded or failed; a confirm signal (such as the device discovery result,
 * which the app confirms by writing "1") is not confirmed or confirmed.
 */
public enum SelfCheckStatus {
    STATUS_PENDING("0"),
    STATUS_SELF_CHECK_IN_PROGRESS("1"),
    STATUS_SELF_CHECK_SUCCEEDED("2"),
    STATUS_SELF_CHECK_FAILED("3"),
    STATUS_NOT_CONFIRMED("0"),
    STATUS_HAS_CONFIRMED("1");

    private final String signalEnumValue;

    SelfCheckStatus(String signalEnumValue) {
        this.signalEnumValue = signalEnumValue;
    }

    public String getSignalEnumValue() {
        return signalEnumValue;
    }
}
