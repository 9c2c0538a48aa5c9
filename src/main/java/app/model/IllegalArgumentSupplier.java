package app.model;

import java.util.function.Supplier;

/**
 * Each call returns a new IllegalArgumentException with no message.
 */
public final class IllegalArgumentSupplier implements Supplier<IllegalArgumentException> {
    public IllegalArgumentSupplier() {}

    @Override
    public IllegalArgumentException get() {
        return new IllegalArgumentException();
    }
}
