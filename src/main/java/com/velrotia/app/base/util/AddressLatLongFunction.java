package com.velrotia.app.base.util;

import android.location.Address;

import java.util.function.Function;

/**
 * function for address to its last address line.
 *
 */
public final class AddressLatLongFunction implements Function {
    public AddressLatLongFunction() {
    }

    @Override
    public Object apply(Object address) {
        // Yields LatAndLongUtil.getLastAddressLine for the address; the argument must be an
        // android.location.Address.
        return LatAndLongUtil.extractLastAddressLine((Address) address);
    }
}
