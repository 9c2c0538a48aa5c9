package app.configuration.opensite;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Returns getInputValueRange() unchanged. A null data item throws NullPointerException.
 */
public final class InputValueRangeFunction implements Function<ICommonSettingData, String> {
    @Override
    public String apply(ICommonSettingData data) {
        return data.getInputValueRange();
    }
}
