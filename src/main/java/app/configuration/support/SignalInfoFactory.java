package app.configuration.support;

import app.bin.BinDataType;
import app.modbus.bytes.StringUtils2;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

/**
 * A factory class for creating {@link LiveSignalInfo} objects.
 * This class provides a static method to build a signal information object
 * with the specified signal ID, data type, and value.
 *
 */
public class SignalInfoFactory {

    /**
     * Builds a {@link LiveSignalInfo} object with the given parameters.
     *
     * @param signalId The signal ID (as an integer), which will be converted to a hexadecimal string.
     * @param dataType The data type of the signal.
     * @param value The signal value as a string.
     * @return A {@link LiveSignalInfo} object populated with the provided data.
     */
    public static LiveSignalInfo buildSignalInfo(int signalId, BinDataType dataType, String value) {
        // dataType must not be null, since its typeCode is read directly. The value is stored
        // exactly as given.
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        // The numeric id is stored in its hex string form, so lookups must use the same
        // conversion.
        signalInfo.setSignalId(StringUtils2.intToHexString(signalId)); // Convert signal ID to hex string
        signalInfo.setDataType(dataType.typeCode); // Set the data type
        signalInfo.setSigValue(value); // Set the signal value
        return signalInfo;
    }

}
