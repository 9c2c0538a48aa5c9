package app.alarm.active;

import android.os.Bundle;

import java.util.function.Supplier;

/**
 * Supplies a new empty Bundle on every call. The int argument is ignored.
 */
public final class BundleSupplier implements Supplier {
    public BundleSupplier() {
    }

    public BundleSupplier(int i) {
    }

    @Override
    public final Object get() {
        return new Bundle();
    }
}
