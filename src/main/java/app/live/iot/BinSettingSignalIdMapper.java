/*
 * Extracts getSignalId from each BinBInterfaceSetting; a null element throws NullPointerException,
 * and any other type throws ClassCastException.
 */
package app.live.iot;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinBInterfaceSetting;

import java.util.function.Function;

public final class BinSettingSignalIdMapper implements Function {
    public BinSettingSignalIdMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ((BinBInterfaceSetting) obj).getSignalId();
    }
}
