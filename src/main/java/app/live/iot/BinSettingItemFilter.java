/*
 * Predicate that keeps BinBInterfaceSetting elements for which BinBInterfaceSignal.isItem is true;
 * any other input type throws ClassCastException.
 */
package app.live.iot;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinBInterfaceSetting;

import java.util.function.Predicate;

public final class BinSettingItemFilter implements Predicate {
    public BinSettingItemFilter() {}

    @Override
    public final boolean test(Object obj) {
        return BinBInterfaceSignal.isItem((BinBInterfaceSetting) obj);
    }
}
