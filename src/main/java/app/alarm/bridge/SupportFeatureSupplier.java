/*
 * Raw Supplier that builds a new SupportFeature on each get() call, with an explicit empty
 * constructor.
 */
package app.alarm.bridge;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Supplier;

public final class SupportFeatureSupplier implements Supplier {
    public SupportFeatureSupplier() {
    }

    @Override
    public final Object get() { return new SupportFeature(); }
}
