/*
 * Raw Supplier that returns a new EquipInfo, built by its no-argument constructor, on each get
 * call.
 */
package app.configuration.functions;

import java.util.function.Supplier;

import app.equip.protocol.EquipInfo;

public final class DefaultItemSupplier implements Supplier {
    public DefaultItemSupplier() {}

    @Override
    public final Object get() {
        return new EquipInfo();
    }
}
