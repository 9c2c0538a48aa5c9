/*
 * Binds a time zone setting from JSON: the key "enumValue" fills timeZoneEnumValue and
 * "identifier" fills timeZoneIdentifier. The Java names differ from the keys, so renaming a field
 * is safe but changing an annotation value changes the JSON contract.
 */
package bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 系统设置时区
 *
 */
public class TimeZoneInfo {
    /**
     * An absent "enumValue" key leaves 0 here.
     */
    @JsonProperty("enumValue")
    private int timeZoneEnumValue;
    @JsonProperty("identifier")
    private String timeZoneIdentifier;

    public int getTimeZoneEnumValue() {
        return timeZoneEnumValue;
    }

    public String getTimeZoneIdentifier() {
        return timeZoneIdentifier;
    }

    public void setTimeZoneEnumValue(int timeZoneEnumValue) {
        this.timeZoneEnumValue = timeZoneEnumValue;
    }

    public void setTimeZoneIdentifier(String timeZoneIdentifier) {
        this.timeZoneIdentifier = timeZoneIdentifier;
    }
}
