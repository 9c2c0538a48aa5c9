package qrscan.helper;

import java.util.function.Consumer;

import scan.QrScanHelper;

/**
 * ToggleConsumer - 简化Scan相关
 */
public final class ToggleConsumer implements Consumer {
    /**
     * The Enabled.
     */
    public final boolean enabled;

    /**
     * Instantiates a new Toggle consumer.
     *
     * @param enabled the enabled
     */
    public ToggleConsumer(boolean enabled) {
        // Fixed at construction. accept casts its input to the scan processor, so any other type
        // throws ClassCastException.
        this.enabled = enabled;
    }

    /**
     * Accept.
     *
     * @param value the value
     */
    @Override
    public final void accept(Object value) {
        ((QrScanHelper) value).setResultFound(this.enabled);
    }
}
