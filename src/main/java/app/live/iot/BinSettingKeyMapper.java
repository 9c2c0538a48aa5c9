/*
 * Turns each setting into the value BinBInterfaceSignal.settingKey derives from it, serving as a
 * stateless java.util.function stream map step.
 */
package app.live.iot;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinBInterfaceSetting;

import java.util.function.Function;

/**
 * Delegates to settingKey; input must be a BinBInterfaceSetting.
 */
public final class BinSettingKeyMapper implements Function {
    public BinSettingKeyMapper() {}

    @Override
    public final Object apply(Object obj) {
        return BinBInterfaceSignal.settingKey((BinBInterfaceSetting) obj);
    }
}
