/*
 * Raw Supplier returning a fresh empty HashSet on each call, so callers never share one.
 */
package app.monitor.fragment;

import java.util.HashSet;
import java.util.function.Supplier;

public final class HashSetSupplier implements Supplier {

    public HashSetSupplier() {
    }

    @Override
    public final Object get() {
        return new HashSet();
    }
}
