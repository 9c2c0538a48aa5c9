/*
 * Holds one KPI reading as text, together with its unit and an EnumMap that maps counter values to
 * display texts.
 */
package com.velrotia.app.platform.saas.bean;

import java.util.HashMap;

public class DeviceKpiData {
    private String counterValue;
    private EnumMap enumMap;
    private String unit;

    public String getCounterValue() {
        return counterValue;
    }

    public void setCounterValue(String counterValue) {
        this.counterValue = counterValue;
    }

    public EnumMap getEnumMap() {
        return enumMap;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The KPI's enum texts keyed by counter value.
     */
    public static class EnumMap extends HashMap<String, String> {
        /**
         * Delegates to HashMap.get, so an unknown counter value or a missing entry returns null.
         */
        public String getEnumValue(String counterValue) {
            return get(counterValue);
        }
    }
}
