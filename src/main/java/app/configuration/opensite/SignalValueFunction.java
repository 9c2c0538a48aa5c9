/*
 * Rx mapping function that turns a signal service into the result of its setting-list lookup,
 * using the signal names and value map captured at construction.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

import java.util.LinkedHashMap;
import java.util.List;

public final class SignalValueFunction implements Function {
    public final List signalNames;

    public final LinkedHashMap valueMap;

    /**
     * Both collections are stored by reference, not copied.
     */
    public SignalValueFunction(List list, LinkedHashMap linkedHashMap) {
        this.signalNames = list;
        this.valueMap = linkedHashMap;
    }

    @Override
    // Function.apply()
    public final Object apply(Object object) {
        return ((SignalService) object).getSettingList(59, this.signalNames, this.valueMap);
    }
}
