/*
 * A supplier that returns a new SignalSettingData on every call, so callers never share an
 * instance.
 */
package app.communication.network;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Supplier;

public final class SignalSettingDataSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new SignalSettingData();
    }
}
