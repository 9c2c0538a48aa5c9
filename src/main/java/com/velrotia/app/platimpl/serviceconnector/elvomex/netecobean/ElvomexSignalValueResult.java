/*
 * Holds signal values read for one device. The result keeps the device's moc id, its DN and a list
 * of ElvomexSignalValue entries. Each entry implements SignalValue, stores its value as text and
 * derives numbers and bytes from that text on each call. An entry's owner fields are set through
 * setMocId and setMoId. The fromFloat, fromInt and fromString methods overwrite the text and each
 * returns 0.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 信号值查询结果: one device (its moc id and DN) and the values of the signals asked for.
 */
public class ElvomexSignalValueResult {
    private int mocId;

    private String deviceDn;

    private List<ElvomexSignalValue> signalValues;

    public int getMocId() {
        return mocId;
    }

    public String getDeviceDn() {
        return deviceDn;
    }

    public List<ElvomexSignalValue> getSignalValues() {
        return signalValues;
    }

    /**
     * 一个信号的值; the owner (moc id and DN) is stamped on it after parsing. The numbers are read
     * from the value text, 0 when it is not a number.
     */
    public static class ElvomexSignalValue implements SignalValue {
        private static final long serialVersionUID = 1L;

        private int id;

        private int mocId;

        private String moId;

        private String value;

        private String unit;

        /**
         * opResult has no setter; it stays 0 unless filled by reflection.
         */
        private int opResult;

        public void setMocId(int mocId) {
            this.mocId = mocId;
        }

        public void setMoId(String moId) {
            this.moId = moId;
        }

        @Override
        public int id() {
            return id;
        }

        @Override
        public int mocId() {
            return mocId;
        }

        @Override
        public String moId() {
            return moId;
        }

        @Override
        public String stringValue() {
            return value;
        }

        @Override
        public String stringUnit() {
            return unit;
        }

        @Override
        public long intValue() {
            // The cast truncates the parsed double toward zero: "12.9" gives 12, "-3.7" gives -3,
            // and non-numeric text gives 0.
            return (long) floatValue();
        }

        @Override
        public double floatValue() {
            // The text is trimmed first, so " 5.5 " parses to 5.5; a null value gives 0.
            try {
                return value == null ? 0 : Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                // Any unparsable text, such as "N/A", also maps to 0, so a 0 result cannot tell
                // bad text from a real zero.
                return 0;
            }
        }

        @Override
        public byte[] getData() {
            // Returns the UTF-8 bytes of the text, or an empty array for null; for example, "12"
            // gives two bytes.
            return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public int opResult() {
            return opResult;
        }

        @Override
        public int fromFloat(double floatValue) {
            // Stores the decimal text, so fromFloat(2.0) sets value to "2.0" and a later
            // intValue() reads 2.
            value = String.valueOf(floatValue);
            return 0;
        }

        @Override
        public int fromInt(long intValue) {
            value = String.valueOf(intValue);
            return 0;
        }

        @Override
        public int fromString(String stringValue) {
            value = stringValue;
            return 0;
        }
    }
}
