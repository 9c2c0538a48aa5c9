package app.opensite2;

import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import java.util.function.Supplier;

// Supplies a new, empty config signal info.
public final class ConfigSignalInfoSupplier implements Supplier {
    public ConfigSignalInfoSupplier() {
    }

    /**
     * Each call returns a new instance, never a shared one.
     */
    @Override
    public final Object get() {
        return new ConfigSignalInfo();
    }
}
