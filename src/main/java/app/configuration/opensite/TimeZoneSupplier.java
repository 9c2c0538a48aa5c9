package app.configuration.opensite;

import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import java.util.function.Supplier;

/**
 * Supplies a new empty TimeInfo.TimeZone on each call.
 */
public final class TimeZoneSupplier implements Supplier {
    public TimeZoneSupplier() {}

    @Override
    public Object get() { return new TimeInfo.TimeZone(); }
}
