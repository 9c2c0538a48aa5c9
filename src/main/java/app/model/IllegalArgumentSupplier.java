package app.model;

import java.util.function.Supplier;

/**
 * Each call returns a new IllegalArgumentException with no message. The int constructor is
 * ignored.
 */
public final class IllegalArgumentSupplier implements Supplier<IllegalArgumentException> {
    public IllegalArgumentSupplier() {}

    public IllegalArgumentSupplier(int i) {}

    @Override
    public IllegalArgumentException get() {
        return new IllegalArgumentException();
    }
}
