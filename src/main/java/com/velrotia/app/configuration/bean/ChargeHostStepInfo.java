package com.velrotia.app.configuration.bean;

/**
 * The steps of the charging host's one-click commissioning, in their order, with the position
 * (step and sub-step) that the step indicator shows for each.
 */
public enum ChargeHostStepInfo {
    STEP_PARAMS_CONFIG(0, 0),
    STEP_SYSTEM_STARTUP(1, 0),
    STEP_DEVICE_DISCOVERING(2, 0),
    STEP_CHARGER_NUMBER(3, 0),
    STEP_SYSTEM_SELF_CHECK(4, 0),
    STEP_POWER_TOPOLOGY(5, 0),
    STEP_CONFIG_COMPLETE(6, 0);

    private final int stepperIndex;
    private final int stepperSmallIndex;

    ChargeHostStepInfo(int stepperIndex, int stepperSmallIndex) {
        this.stepperIndex = stepperIndex;
        this.stepperSmallIndex = stepperSmallIndex;
    }

    public int getStepperIndex() {
        return stepperIndex;
    }

    public int getStepperSmallIndex() {
        return stepperSmallIndex;
    }
}
