/*
 * Raw Supplier that returns a newly constructed FunInfo on every get call.
 */
package app.privacy;

import com.velrotia.app.base.bean.FunInfo;

import java.util.function.Supplier;

public final class FunInfoSupplier implements Supplier {
    @Override
    public final Object get() {
        return new FunInfo();
    }
}
