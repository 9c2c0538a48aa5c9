package app.configuration.opensite;

import java.util.List;
import java.util.function.Function;

/**
 * Boxes the value of CommonSettingCallback.firstRangeOf(signalList) as the Integer result.
 */
public final class SignalListSizeFunction implements Function<List<SignalBean>, Integer> {
    @Override
    public Integer apply(List<SignalBean> signalList) {
        return CommonSettingCallback.firstRangeOf(signalList);
    }
}
