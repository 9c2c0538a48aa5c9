/*
 * Maps a common-setting entry to its list of allowed input ranges, as returned by
 * getInputValueRange, for chaining in functional pipelines.
 */
package app.configuration.opensite;

import android.util.Range;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.List;
import java.util.function.Function;

public final class InputValueRangeFunction implements Function<ICommonSettingData, List<Range<Double>>> {
    @Override
    public List<Range<Double>> apply(ICommonSettingData data) {
        return data.getInputValueRange();
    }
}
