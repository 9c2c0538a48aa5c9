/*
 * Describes the settable parameters of one alarm for a device type: an alarm id, name and device
 * type id fixed at construction, an optional flag parameter, and an ordered map from a String key
 * to SettingParam entries. Both classes implement Serializable, so an item and its parameters can
 * go through Java serialization together.
 */
package com.velrotia.app.platform.configmanager.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class AlarmSettingItem implements Serializable {
    private String alarmId;
    private String alarmName;
    /**
     * LinkedHashMap iterates parameters in the order they were put; the field is null until
     * setChildSettingMap is called.
     */
    private LinkedHashMap<String, AlarmSettingItem.SettingParam> childSettingMap;
    private String deviceTypeId;
    private String flagParam;

    /**
     * This form leaves alarmId, alarmName and deviceTypeId null, and no setter exists to fill them
     * afterward.
     */
    public AlarmSettingItem() {
    }

    public AlarmSettingItem(String alarmId, String alarmName, String deviceTypeId) {
        this.alarmId = alarmId;
        this.alarmName = alarmName;
        this.deviceTypeId = deviceTypeId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public LinkedHashMap<String, AlarmSettingItem.SettingParam> getChildSettingMap() {
        return childSettingMap;
    }

    public void setChildSettingMap(LinkedHashMap<String, AlarmSettingItem.SettingParam> childSettingMap) {
        this.childSettingMap = childSettingMap;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getFlagParam() {
        return flagParam;
    }

    public void setFlagParam(String flagParam) {
        this.flagParam = flagParam;
    }

    /**
     * Static, so it holds no reference to an enclosing AlarmSettingItem and can be created and
     * serialized on its own.
     */
    public static class SettingParam implements Serializable {
        private String name;
        /**
         * Typed as Serializable rather than Object, so a value must at least declare Serializable
         * before the compiler lets it be stored here.
         */
        private Serializable paramInfo;
        private LinkedHashMap<String, String> valueEnumMap;
        private List<String> valueList;
        /**
         * Reads false until setSingle is called.
         */
        private boolean single;

        public SettingParam() {
        }

        public SettingParam(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public Serializable getParamInfo() {
            return paramInfo;
        }

        public void setParamInfo(Serializable paramInfo) {
            this.paramInfo = paramInfo;
        }

        public LinkedHashMap<String, String> getValueEnumMap() {
            return valueEnumMap;
        }

        public void setValueEnumMap(LinkedHashMap<String, String> valueEnumMap) {
            this.valueEnumMap = valueEnumMap;
        }

        public List<String> getValueList() {
            return valueList;
        }

        public void setValueList(List<String> valueList) {
            this.valueList = valueList;
        }

        public boolean isSingle() {
            return single;
        }

        public void setSingle(boolean single) {
            this.single = single;
        }
    }
}
