/*
 * Raw Function that only casts its input to BinBInterfaceSetting and returns it unchanged; an
 * element of the wrong type fails with ClassCastException.
 */
package app.live.iot;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinBInterfaceSetting;

import java.util.function.Function;

public final class BinSettingIdentityMapper implements Function {
    public BinSettingIdentityMapper() {}

    @Override
    public final Object apply(Object obj) {
        return (BinBInterfaceSetting) obj;
    }
}
