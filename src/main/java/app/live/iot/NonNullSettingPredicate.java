/*
 * Raw predicate that casts its argument to SignalSettingData and passes only non-null values; an
 * object of any other type throws ClassCastException.
 */
package app.live.iot;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullSettingPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull((SignalSettingData) obj);
    }
}
