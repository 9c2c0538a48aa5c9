package app.live.iot;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinBInterfaceSetting;

import java.util.function.Predicate;

/**
 * Keeps settings passing isValueChanged; input must be a BinBInterfaceSetting, constructors
 * equivalent.
 */
public final class BinSettingModifiedFilter implements Predicate {
    public BinSettingModifiedFilter() {}

    @Override
    public final boolean test(Object obj) {
        return BinBInterfaceSignal.isValueChanged((BinBInterfaceSetting) obj);
    }
}
