package app.configuration.opensite;

import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import java.util.function.Supplier;

/**
 * Supplies a new empty TimeInfo on each call.
 */
public final class TimeInfoSupplier implements Supplier {
    public TimeInfoSupplier() {}

    @Override
    public Object get() { return new TimeInfo(); }
}
