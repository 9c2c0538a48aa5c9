/*
 * Keeps a SignalSettingData element when LiveBinSettingSignal.hasTempValueCheck returns true.
 * Elements of any other type fail the cast.
 */
package app.live.iot;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Predicate;

public final class SignalSettingDataPredicate implements Predicate {
    public SignalSettingDataPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return LiveBinSettingSignal.hasTempValueCheck((SignalSettingData) obj);
    }
}
