/*
 * Raw Supplier giving a new empty SigRes on each call, the fallback in findSigResById.
 */
package app.bin.helper;

import com.velrotia.app.platform.database.live.entity.SigRes;

import java.util.function.Supplier;

public final class SigResSupplier implements Supplier {
    public SigResSupplier() {
    }

    @Override
    public final Object get() {
        return new SigRes();
    }
}
