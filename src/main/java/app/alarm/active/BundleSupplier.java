package app.alarm.active;

import android.os.Bundle;

import java.util.function.Supplier;

/**
 * Supplies a new empty Bundle on every call.
 */
public final class BundleSupplier implements Supplier {
    public BundleSupplier() {
    }

    @Override
    public final Object get() {
        return new Bundle();
    }
}
