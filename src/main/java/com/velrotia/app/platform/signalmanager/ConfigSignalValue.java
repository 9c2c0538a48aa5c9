/*
 * Wraps configured signal details as a SignalValue that carries only a unit and a text value
 * copied from ConfigSignalInfo. In the shown code only stringValue and stringUnit return stored
 * data; the other SignalValue methods return a fixed 0, null or an empty byte array. toValueMap
 * turns any list of SignalValue into a unit-keyed map of their display values.
 */
package com.velrotia.app.platform.signalmanager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 将配置信号详情转换为信号数据
 *
 */
public class ConfigSignalValue implements SignalValue {
    public static final long serialVersionUID = 3129625317503346613L;

    /**
     * 单位
     */
    public String unit;

    /**
     * 值
     */
    public String value;

    /**
     * 根据配置信息创建配置信号数据
     *
     * @param info 配置信息
     * @return 配置信号数据
     */
    public static ConfigSignalValue fromConfig(ConfigSignalInfo info) {
        final ConfigSignalValue configSignalObject = new ConfigSignalValue();
        // A null info yields an instance whose unit and value are both null rather than a null
        // result.
        if (info == null) {
            return configSignalObject;
        }
        configSignalObject.unit = info.getUnit();
        configSignalObject.value = info.getValue();
        return configSignalObject;
    }

    @Override
    public int opResult() {
        return 0;
    }

    @Override
    public int id() {
        return 0;
    }

    @Override
    public String moId() {
        return null;
    }

    @Override
    public int mocId() {
        return 0;
    }

    @Override
    public byte[] getData() {
        return new byte[0];
    }

    @Override
    public int fromInt(long integer) {
        return 0;
    }

    @Override
    public int fromFloat(double floatValue) {
        return 0;
    }

    @Override
    public int fromString(String stringValue) {
        return 0;
    }

    @Override
    public long intValue() {
        return 0;
    }

    @Override
    public double floatValue() {
        return 0;
    }

    @Override
    public String stringValue() {
        return value;
    }

    @Override
    public String stringUnit() {
        return unit;
    }

    /**
     * 把信号数据转化为以单位为键、信号值为值的map
     *
     * @param values 信号数据值
     * @return 键值对形式的Map
     */
    public static Map<String, Object> toValueMap(List<SignalValue> values) {
        Map<String, Object> valueMap = new HashMap<>();
        if (values == null) {
            return valueMap;
        }
        for (SignalValue value : values) {
            // Keys are units, so values that share a unit overwrite one another and the last in
            // list order wins. For units ["V", "A", "V"] with values ["1", "2", "3"], the map is
            // {V=3, A=2}. A null unit becomes the HashMap's null key.
            valueMap.put(value.stringUnit(), value.stringValue());
        }
        return valueMap;
    }
}
