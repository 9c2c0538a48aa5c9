/*
 * Collects the results of parsing one package: the device type, three signal lists and two
 * resource maps. The fields are public with getters only, and some getter names differ from their
 * fields: getDeviceTypeData returns deviceType, and getEnResources and getZhResources return the
 * enUs and zhCn maps.
 */
package app.device.xml.model;

import java.util.List;
import java.util.Map;

/**
 * Everything parsed from one package directory. The resource maps are keyed by resource id.
 */
public class ParsedDeviceData {
    public DeviceTypeData deviceType;

    public List<AlarmSignal> alarmSignals;

    public List<SampSignal> sampSignals;

    public List<ConfigSignal> configSignals;

    public Map<String, InfoNode> enUsResources;

    public Map<String, InfoNode> zhCnResources;

    public DeviceTypeData getDeviceTypeData() {
        return deviceType;
    }

    public List<AlarmSignal> getAlarmSignals() {
        return alarmSignals;
    }

    public List<SampSignal> getSampSignals() {
        return sampSignals;
    }

    public List<ConfigSignal> getConfigSignals() {
        return configSignals;
    }

    public Map<String, InfoNode> getEnResources() {
        return enUsResources;
    }

    public Map<String, InfoNode> getZhResources() {
        return zhCnResources;
    }
}
