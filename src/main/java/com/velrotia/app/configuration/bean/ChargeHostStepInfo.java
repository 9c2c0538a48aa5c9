package com.velrotia.app.configuration.bean;

/**
 * The steps of the charging host's one-click commissioning, in their order, with the position
 * (step and sub-step, both from 1) that the step indicator shows for each.
 */
public enum ChargeHostStepInfo {
    STEP_PARAMS_CONFIG(1, 1),
    STEP_SYSTEM_STARTUP(2, 1),
    STEP_DEVICE_DISCOVERING(3, 1),
    STEP_CHARGER_NUMBER(4, 1),
    STEP_SYSTEM_SELF_CHECK(5, 1),
    STEP_POWER_TOPOLOGY(6, 1),
    STEP_CONFIG_COMPLETE(7, 1);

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
