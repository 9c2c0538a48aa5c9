/*
 * Describes one signal by id, with its value as a string, a display expression, enumerated labels
 * and allowed numeric ranges, and Jackson binds it through the fields. Only value has a setter,
 * and it stores its argument without checking it against the ranges or the enum keys.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.LinkedHashMap;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class SignalParam {
    private String displayExp;
    /**
     * A LinkedHashMap keeps entries in insertion order, so labels come back in the order in which
     * they were read.
     */
    private LinkedHashMap<String, String> enumMap;
    private int id;
    private List<SignalParam.SignalRanges> ranges;
    private String value;

    public String getDisplayExp() {
        return displayExp;
    }

    public LinkedHashMap<String, String> getEnumMap() {
        return enumMap;
    }

    public int getId() {
        return id;
    }

    public List<SignalParam.SignalRanges> getRanges() {
        return ranges;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class SignalRanges {
        private float maxValue;
        private float minValue;

        public float getMaxValue() {
            return maxValue;
        }

        public float getMinValue() {
            return minValue;
        }
    }
}
