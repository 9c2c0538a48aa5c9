/*
 * Reduces a list of double ranges to the single range that CommonSettingCallback.rangeFromSignal
 * builds from it, as a reusable mapping function.
 */
package app.configuration.opensite;

import android.util.Range;

import app.configuration.opensite.ParamsConfigViewModel.CommonSettingCallback;

import java.util.List;
import java.util.function.Function;

public final class SignalListMapperFunction implements Function<List<Range<Double>>, Range<Double>> {
    @Override
    public Range<Double> apply(List<Range<Double>> signalList) {
        return CommonSettingCallback.rangeFromSignal(signalList);
    }
}
