/*
 * Result of a device KPI query: a list of KPI entries plus a separate list of display strings.
 * Each DeviceKpi carries an id, name, unit, raw value and formatted display value, data type,
 * precision and display group. All fields are read-only, so they keep their defaults unless filled
 * by reflection.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 设备 KPI 查询结果
 */
public class ElvomexDeviceKpiResult {
    private List<DeviceKpi> deviceKpis;

    /**
     * Nothing in this class links the displayList entries to deviceKpis; the two lists are
     * independent.
     */
    private List<String> displayList;

    public List<DeviceKpi> getDeviceKpis() {
        return deviceKpis;
    }

    public List<String> getDisplayList() {
        return displayList;
    }

    /**
     * 一个 KPI 信号
     */
    public static class DeviceKpi {
        private long id;

        private String name;

        private String unit;

        /**
         * value and displayValue are both kept as text; this class parses neither of them.
         */
        private String value;

        private String displayValue;

        private String dataType;

        /**
         * precision is 0 when the reply leaves it out.
         */
        private int precision;

        private String displayGroup;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public String getDisplayValue() {
            return displayValue;
        }

        public String getDataType() {
            return dataType;
        }

        public int getPrecision() {
            return precision;
        }

        public String getDisplayGroup() {
            return displayGroup;
        }

    }
}
