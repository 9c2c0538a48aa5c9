/*
 * Keeps a SignalSettingData element when LiveBinSettingSignal.isItemHiddenCheck returns true.
 * Elements of any other type fail the cast.
 */
package app.live.iot;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Predicate;

public final class SignalSettingDataValidPredicate implements Predicate {
    public SignalSettingDataValidPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return LiveBinSettingSignal.isItemHiddenCheck((SignalSettingData) obj);
    }
}
