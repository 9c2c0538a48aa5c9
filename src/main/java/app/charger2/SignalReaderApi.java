package app.charger2;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.modbus3.ModbusProtocol;

/**
 * Signal reader contracts.
 */
public interface SignalReaderApi {
    /**
     * Signals are grouped under an int device key. Only readAsync has an exception callback, which
     * receives an Integer code.
     */
    interface MultiSignalReader {
        /**
         * Reads signals grouped by device.
         */
        void read(ModbusProtocol readTarget, Map<Integer, List<SignalBean>> typeMap);

        /**
         * Reads signals grouped by device and reports the result or an error code.
         */
        void readAsync(ModbusProtocol readTarget, Map<Integer, List<SignalBean>> typeMap, Consumer<Map<Integer,List<SignalBean>>> forEach, Consumer<Integer> exceptionCallback);
    }

    /**
     * Neither method takes an error callback, unlike MultiSignalReader.readAsync. Results arrive
     * as an Integer-keyed map of SignalBean.
     */
    interface SingleSignalReader {
        /**
         * Reads a single device signal map.
         */
        void read(ModbusProtocol readTarget, int deviceId, List<SignalBean> signalByTypeMap, Consumer<Map<Integer, SignalBean>> forEach);

        /**
         * Reads a single device signal map and reports the result.
         */
        void readAsync(ModbusProtocol readTarget, int deviceId, List<SignalBean> signalByTypeMap, Consumer<Map<Integer, SignalBean>> forEach);
    }
}
