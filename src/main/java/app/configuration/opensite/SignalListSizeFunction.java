/*
 * Reduces a list of double ranges to one range by delegating to
 * CommonSettingCallback.rangeFromItems, and returns the Range it yields unchanged.
 */
package app.configuration.opensite;

import android.util.Range;

import app.configuration.opensite.ParamsConfigViewModel.CommonSettingCallback;

import java.util.List;
import java.util.function.Function;

/**
 * Boxes the value of CommonSettingCallback.rangeFromItems(signalList) as the Integer result.
 */
public final class SignalListSizeFunction implements Function<List<Range<Double>>, Range<Double>> {
    @Override
    public Range<Double> apply(List<Range<Double>> signalList) {
        return CommonSettingCallback.rangeFromItems(signalList);
    }
}
