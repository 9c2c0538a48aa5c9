package app.device.signal;

import java.util.Map;

/**
 * Enum setting signals whose values need a warning before they are set: each constant names a
 * device type id, a signal id and the message shown for each such value (keyed by enum value).
 * The first commit names no such signal, so there are no constants yet.
 */
public enum SpecialValueType {
    ;

    public final String typeId;

    public final String signalId;

    public final Map<String, String> specialValueMessageMap;

    SpecialValueType(String typeId, String signalId, Map<String, String> specialValueMessageMap) {
        this.typeId = typeId;
        this.signalId = signalId;
        this.specialValueMessageMap = specialValueMessageMap;
    }
}
