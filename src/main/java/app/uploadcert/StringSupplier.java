package app.uploadcert;

import java.util.function.Supplier;

public final class StringSupplier implements Supplier {
    public StringSupplier() {
    }

    /**
     * Gets a result.
     *
     * @return a result
     */
    @Override
    public final Object get() {
        // Each call returns a new empty String object.
        return new String();
    }
}
