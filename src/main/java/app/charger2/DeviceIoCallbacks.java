package app.charger2;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Device I/O callback interfaces.
 */
public interface DeviceIoCallbacks {
    /**
     * Boolean check callback.
     */
    interface Checkable2 {
        boolean check();
    }

    /**
     * Results come back only through callbacks: bytes on success, an Integer code on failure.
     */
    interface ByteIoCallbacks {
        /**
         * Writes with a parameter map and result callbacks.
         */
        void write(Map<String, Object> registerAddressList, Consumer<byte[]> callBack, Consumer<Integer> exceptionCallBack);

        /**
         * Sends a function code with result callbacks.
         */
        void writeByte(byte functionCode, Consumer<byte[]> callBack, Consumer<Integer> exceptionCallBack);
    }
}
