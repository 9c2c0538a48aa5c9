package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A charging record of a pile as the charger cloud reports it: order, state, start and the measured
 * values, each with its unit.
 */
@Getter
@Setter
public class ChargingData {
    private long dnId;

    private String orderNumber;

    private String serialNumber;

    private String chargeState;

    private String startTime;

    private String startReason;

    private ValueUnit<Integer> chargedTime;

    private ValueUnit<Double> chargedEnergy;

    private ValueUnit<Double> chargingVoltage;

    private ValueUnit<Double> chargingCurrent;

    private ValueUnit<Double> chargingPower;

    /**
     * A measured value and its unit.
     */
    @Getter
    @Setter
    public static class ValueUnit<T extends Number> {
        private T value;

        private String unit;
    }
}
